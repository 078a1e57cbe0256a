/*
 * Wraps one ApplyPromoCode model as the request values for applying a promo code.
 */
package co.tallato.domain.interactor.product.order

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.order.ApplyPromoCode

class ApplyPromoCodeRequestValues(val applyPromoCode: ApplyPromoCode): UseCase.RequestValues
