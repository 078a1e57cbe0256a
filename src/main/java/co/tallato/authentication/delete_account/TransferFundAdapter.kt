/*
 * Shows wallets as a RecyclerView list for the fund-transfer step of account deletion. ListAdapter
 * diffs each submitted list with OrderDiffCallback, and each row is inflated from
 * wallet_transfer_item and filled in by WalletViewHolder. The balance text is formatted through
 * the injected ConfHelper.
 */
package co.tallato.authentication.delete_account

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.Wallet

import javax.inject.Inject

import kotlinx.android.synthetic.main.wallet_transfer_item.view.*

class TransferFundAdapter @Inject constructor(private val confHelper: ConfHelper) :
    ListAdapter<Wallet, TransferFundAdapter.WalletViewHolder>(OrderDiffCallback()) {

    // The item view is inflated without attaching it, since RecyclerView adds it to the parent
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wallet_transfer_item, parent, false)
        return WalletViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: WalletViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val item = getItem(position)
        viewHolder.bind(item)
    }

    // The holder is inner so that bind can reach the adapter's confHelper for balance formatting.
    inner class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(wallet: Wallet) {
            with(itemView) {
                textViewWalletType.text = wallet.walletType
                textViewNickName.text = wallet.nickName
                // The label is the localized payment_balance string, then a colon with no space,
                // then the value confHelper returns for availableAmount, for example "Balance:"
                // followed by that formatted amount.
                textViewBalance.text = itemView.context.getString(R.string.payment_balance) + ":" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(wallet.availableAmount)
            }
        }
    }

    // Both checks compare only uuid, so a wallet whose uuid is unchanged never counts as changed
    // and its row is not rebound.
    class OrderDiffCallback : DiffUtil.ItemCallback<Wallet>() {
        override fun areItemsTheSame(oldItem: Wallet, newItem: Wallet): Boolean = (oldItem.uuid == newItem.uuid)
        override fun areContentsTheSame(oldItem: Wallet, newItem: Wallet): Boolean = (oldItem.uuid == newItem.uuid)
    }
}
