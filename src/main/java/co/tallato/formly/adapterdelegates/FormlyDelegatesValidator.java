/*
 * Decides which form field descriptions the app can show, with one predicate per supported field
 * kind. Each predicate checks the field type and, for input kinds, the template type. The adapter
 * delegates call these predicates to claim a row. canProvideFormly ORs them to drop unsupported
 * fields, either in place through filterValidFormly or inside an Rx chain through
 * filterValidFormlies. The class holds no state.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.NonNull;

import co.tallato.domain.model.authentication.Formly;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@Singleton
public class FormlyDelegatesValidator {

    @Inject
    public FormlyDelegatesValidator() {
    }

    /**
     * Removes unsupported {@link Formly}.
     *
     * @param fields A {@link List} of {@link Formly} to filter in place
     */
    public void filterValidFormly(@NonNull List<Formly> fields) {
        // Removing through the iterator avoids ConcurrentModificationException, but the list must
        // support removal. Each rejected entry is logged by canProvideFormly as it is checked.
        Iterator<Formly> options = fields.iterator();
        while (options.hasNext()) {
            Formly formly = options.next();
            if (!canProvideFormly(formly)) {
                options.remove();
            }
        }
    }

    /**
     * Returns a {@link Observable.Transformer} that removes unwanted {@link Formly}.
     * @return A {@code Observable.Transformer<List<Formly>, List<Formly>>}
     */
    public Observable.Transformer<List<Formly>, List<Formly>> filterValidFormlies() {
        return new Observable.Transformer<List<Formly>, List<Formly>>() {
            @Override
            public Observable<List<Formly>> call(Observable<List<Formly>> observable) {
                // flatMapIterable splits each list into single fields, filter keeps the supported
                // ones, and toList gathers them back. toList emits only when the source completes,
                // so a source that emits several lists yields one merged list. An empty list
                // yields an empty list on completion.
                return observable
                        .flatMapIterable(new Func1<List<Formly>, Iterable<Formly>>() {
                            @Override
                            public Iterable<Formly> call(List<Formly> formlies) {
                                return formlies;
                            }
                        })
                        .filter(new Func1<Formly, Boolean>() {
                            @Override
                            public Boolean call(Formly formly) {
                                return canProvideFormly(formly);
                            }
                        })
                        .toList();
            }
        };
    }

    /**
     * Returns if a given {@link Formly} can be processed by the app.
     * @param formly formly object
     * @return If a {@link Formly} can be processed
     */
    public boolean canProvideFormly(@NonNull Formly formly) {
        // At most one predicate can match, so the order only decides which ones get evaluated. For
        // a field of type select, the input-style checks stop at the type test and never read
        // template options. A field of type maskedInput with template type email matches none and
        // is rejected.
        boolean canProvide = buttonAdapterDelegate(formly)
                || checkBoxAdapterDelegate(formly)
                || datePickerAdapterDelegate(formly)
                || editTextAdapterDelegate(formly)
                || passwordAdapterDelegate(formly)
                || emailAdapterDelegate(formly)
                || phoneAdapterDelegate(formly)
                || spinner(formly)
                || numericInputAdapterDelegate(formly)
                || swithcAdapterDelegate(formly)
                || textAdapter(formly);

        if (!canProvide) {
            // Only rejected fields are logged, at error level, using the field's toString.
            Timber.e("Invalid formly : %s", formly.toString());
        }

        return canProvide;
    }

    public boolean buttonAdapterDelegate(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("button");
    }

    public boolean checkBoxAdapterDelegate(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("checkbox");
    }

    public boolean datePickerAdapterDelegate(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("datepicker");
    }

    public boolean editTextAdapterDelegate(@NonNull Formly formly) {
        // Requires type input or maskedInput plus template type input, ignoring case. Here and in
        // the other predicates, getType must not return null.
        return (formly.getType().equalsIgnoreCase("input") || formly.getType().equalsIgnoreCase("maskedInput")) && formly.getTemplateOptions().getType().equalsIgnoreCase("input");
    }

    public boolean emailAdapterDelegate(@NonNull Formly formly) {
        // Unlike the phone, numeric and plain input checks, email and password accept only type
        // input, not maskedInput.
        return formly.getType().equalsIgnoreCase("input") && formly.getTemplateOptions().getType().equalsIgnoreCase("email");
    }

    public boolean phoneAdapterDelegate(@NonNull Formly formly) {
        return (formly.getType().equalsIgnoreCase("input") || formly.getType().equalsIgnoreCase("maskedInput")) && formly.getTemplateOptions().getType().equalsIgnoreCase("phone");
    }

    public boolean passwordAdapterDelegate(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("input") && formly.getTemplateOptions().getType().equalsIgnoreCase("password");
    }

    public boolean numericInputAdapterDelegate(@NonNull Formly formly) {
        return (formly.getType().equalsIgnoreCase("input") || formly.getType().equalsIgnoreCase("maskedInput")) && formly.getTemplateOptions().getType().equalsIgnoreCase("numeric");
    }

    public boolean spinner(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("select");
    }

    public boolean swithcAdapterDelegate(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("switch");
    }

    public boolean textAdapter(@NonNull Formly formly) {
        return formly.getType().equalsIgnoreCase("text");
    }


}
