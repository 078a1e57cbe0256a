/*
 * RecyclerView adapter that renders a dynamic form from a list of Formly field definitions, using
 * one adapter delegate per field kind. User input leaves through three subjects, for text changes,
 * dropdown selections and button clicks, which the delegates push into and callers observe. Stable
 * item ids are the hash of each field key. The same hash is used to find a field's live view
 * holder for validation, loading state and programmatic values, so only fields whose holders
 * currently exist are affected. Manual validations add cross-field equality checks, such as
 * matching password and confirmation fields, on top of each holder's own checks.
 */
package co.tallato.formly.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.viewholder.FormlyViewHolder;
import co.tallato.formly.adapter.viewholder.InputViewHolder;
import co.tallato.formly.adapter.viewholder.LoadingViewHolder;
import co.tallato.formly.adapter.viewholder.Validateable;
import co.tallato.formly.adapter.viewholder.ValidateableViewHolder;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.CheckBoxAdapterDelegate;
import co.tallato.formly.adapterdelegates.DatePickerAdapterDelegate;
import co.tallato.formly.adapterdelegates.EditTextAdapterDelegate;
import co.tallato.formly.adapterdelegates.EmailAdapterDelegate;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.formly.adapterdelegates.NumericInputAdapterDelegate;
import co.tallato.formly.adapterdelegates.PasswordAdapterDelegate;
import co.tallato.formly.adapterdelegates.PhoneAdapterDelegate;
import co.tallato.formly.adapterdelegates.SpinnerAdapterDelegate;
import co.tallato.formly.adapterdelegates.SwitchAdapterDelegate;
import co.tallato.formly.adapterdelegates.TextAdapterDelegate;
import co.tallato.formly.validation.ManualValidation;
import co.tallato.helpers.ConfHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class FormlyAdapter extends RecyclerView.Adapter implements Validateable {

    /**
     * Filled by component injection in the constructor. The value must be present before the
     * delegates below are built, since every delegate receives it.
     */
    @Inject
    ConfHelper confHelper;

    @Inject
    FormlyDelegatesValidator formlyDelegatesValidator;

    /**
     * Holds the fields currently shown. Positions in this list are the adapter positions the
     * delegates bind.
     */
    private final List<Formly> formlyList = new ArrayList<>();
    /**
     * Shared by every text-like delegate, so one stream carries changes from all input fields as
     * (field, text) pairs.
     */
    private final PublishSubject<Pair<Formly, String>> textChanges = PublishSubject.create();
    private final PublishSubject<Formly> buttonClicks = PublishSubject.create();
    private final PublishSubject<Pair<Formly, String>> dropDownSelections = PublishSubject.create();
    private final RecyclerView recyclerView;
    private final AdapterDelegatesManager<List<Formly>> delegatesManager;
    /**
     * One resolver serves every registered validation and reads holders through the enclosing
     * adapter.
     */
    private final ManualValidationResolver manualValidationResolver = new ManualValidationResolver();
    private final List<ManualValidation> manualValidations = new ArrayList<>();
    /**
     * Holds this adapter's own subscriptions. cleanUp clears it.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    public FormlyAdapter(@NonNull RecyclerView recyclerView, FragmentManager fragmentManager) {
        // Injection has to run first, because the delegate constructors below read confHelper and
        // formlyDelegatesValidator.
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.recyclerView = recyclerView;


        // Each field is rendered by the registered delegate that accepts it, and the manager
        // assigns view types as delegates are added.
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new EmailAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator));
        delegatesManager.addDelegate(new NumericInputAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator));
        delegatesManager.addDelegate(new PasswordAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator));
        delegatesManager.addDelegate(new SpinnerAdapterDelegate(confHelper, dropDownSelections, formlyDelegatesValidator));
        delegatesManager.addDelegate(new EditTextAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator));
        delegatesManager.addDelegate(new PhoneAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator));
        delegatesManager.addDelegate(new CheckBoxAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator));
        delegatesManager.addDelegate(new DatePickerAdapterDelegate(confHelper, textChanges, fragmentManager, formlyDelegatesValidator));
        delegatesManager.addDelegate(new TextAdapterDelegate(confHelper, formlyDelegatesValidator));
        delegatesManager.addDelegate(new SwitchAdapterDelegate(confHelper, formlyDelegatesValidator));
        delegatesManager.addDelegate(new ButtonAdapterDelegate(confHelper, buttonClicks, formlyDelegatesValidator));

        // Stable ids are required here: findViewHolderForItemId only finds holders when the
        // adapter reports stable ids, and every key-based lookup depends on it.
        setHasStableIds(true);

        // criteria 0: all listed fields must hold the same text
        addManualValidation(new ManualValidation(0, Arrays.asList(
                "password",
                "confirm_password"
        )));

        // Same equality rule for the email and confirm-email fields. The comparison is trimmed and
        // case-insensitive because neither key contains "password".
        addManualValidation(new ManualValidation(0, Arrays.asList(
                "email",
                "confirm_email"
        )));

        addManualValidation(new ManualValidation(0, Arrays.asList(
                "new_password",
                "confirm_new_password"
        )));

        // Any button click triggers a new layout pass of the list.
        subs.add(buttonClicks.subscribe(formly -> recyclerView.requestLayout()));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(formlyList, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(formlyList, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(formlyList, position, holder, payloads);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the key's hashCode, so field keys need distinct hashes for lookups and
        // stable ids to stay correct.
        return formlyList.get(position).getKey().hashCode();
    }

    @Override
    public int getItemCount() {
        return formlyList.size();
    }

    /**
     * Clearing happens before the incoming list goes through filterValidFormly, and only then are
     * its items copied in. Callers should pass the full list each time.
     */
    public void setFormlyList(@NonNull List<Formly> formlyList) {
        this.formlyList.clear();

        formlyDelegatesValidator.filterValidFormly(formlyList);

        this.formlyList.addAll(formlyList);

        // A full refresh, because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void addManualValidation(@NonNull ManualValidation manualValidation) {
        manualValidations.add(manualValidation);
    }

    public void clearManualValidations() {
        manualValidations.clear();
    }

    /**
     * Only fields whose key equals "email" (ignoring case) and whose holder is currently an
     * EmailViewHolder get the options. Fields not bound at the time are skipped.
     */
    public void setEmails(@NonNull List<String> emails) {
        //safely set a list of autocomplete options to the all the email fields
        for (Formly formly : formlyList) {
            if (formly.getKey().equalsIgnoreCase("email")) {
                FormlyViewHolder viewHolder = getViewHolderWithFormly(formly);
                if (viewHolder instanceof EmailAdapterDelegate.EmailViewHolder) {
                    ((EmailAdapterDelegate.EmailViewHolder) viewHolder).setEmails(emails);
                }
            }

        }
    }

    @NonNull
    public Observable<Pair<Formly, String>> textChanges() {
        return textChanges.asObservable();
    }

    @NonNull
    public Observable<Pair<Formly, String>> dropdownSelects() {
        return dropDownSelections.asObservable();
    }

    public Observable<Formly> buttonClicks() {
        // Null emissions are dropped for subscribers of this stream only. The internal layout
        // subscription still sees them.
        return buttonClicks.asObservable().filter(formly -> formly != null);
    }

    private FormlyViewHolder getViewHolderWithFormly(@NonNull Formly formly) {
        return getViewHolderWithFormlyKey(formly.getKey());
    }

    private FormlyViewHolder getViewHolderWithFormlyKey(@NonNull String formlyKey) {
        // Returns null when no holder with this id is currently attached, so callers must treat
        // null as "not on screen".
        return (FormlyViewHolder) recyclerView.findViewHolderForItemId(formlyKey.hashCode());
    }

    /**
     * Turns on error display for each field with a live validateable holder. Fields without a
     * holder are left alone.
     */
    @Override
    public void enableValidation() {
        for (Formly formly : formlyList) {
            FormlyViewHolder viewHolder = getViewHolderWithFormly(formly);
            if (viewHolder instanceof ValidateableViewHolder) {
                ((ValidateableViewHolder) viewHolder).enableValidation();
            }
        }
    }

    @Override
    public boolean isValid() {
        // The &= operator does not short-circuit, so every holder's isValid runs and can show its
        // own error even after an earlier field has failed.
        boolean isValid = true;
        for (Formly formly : formlyList) {
            FormlyViewHolder viewHolder = getViewHolderWithFormly(formly);
            if (viewHolder instanceof ValidateableViewHolder) {
                ValidateableViewHolder validateable = (ValidateableViewHolder) viewHolder;
                isValid &= validateable.isValid();
            }
        }

        // Manual checks run with error display on, after the per-field checks.
        isValid &= isManualValid(true);
        return isValid;
    }

    /**
     * Every validation is resolved even after one fails, so with triggerErrorIfInvalid each
     * failing group shows its error.
     */
    public boolean isManualValid(boolean triggerErrorIfInvalid) {
        boolean isManualValid = true;
        for (ManualValidation manualValidation : manualValidations) {
            isManualValid &= manualValidationResolver.resolve(manualValidation, triggerErrorIfInvalid);
        }

        return isManualValid;
    }

    /**
     * Keys match ignoring case. Only holders that support loading react, and fields not on screen
     * are skipped.
     */
    public void setLoading(@NonNull String loadingFormlyKey, boolean isLoading) {
        for (Formly formly : formlyList) {
            if (formly.getKey().equalsIgnoreCase(loadingFormlyKey)) {
                FormlyViewHolder viewHolder = getViewHolderWithFormly(formly);
                if (viewHolder instanceof LoadingViewHolder) {
                    LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
                    if (isLoading)
                        loadingViewHolder.showLoading();
                    else
                        loadingViewHolder.hideLoading();
                }
            }
        }
    }

    /**
     * Keys match ignoring case. A field of type "maskedInput" goes through the holder's mask
     * handling. Other inputs get the raw text, and spinners select an option by id or name.
     */
    public void setValue(@NonNull String formlyKey, @Nullable CharSequence value) {
        for (Formly formly : formlyList) {
            if (formly.getKey().equalsIgnoreCase(formlyKey)) {
                FormlyViewHolder viewHolder = getViewHolderWithFormly(formly);
                if (viewHolder instanceof InputViewHolder) {
                    if (formly.getType().equals("maskedInput")) {
                        ((InputViewHolder) viewHolder).setMaskedText(formly, value);
                    } else {
                        InputViewHolder inputViewHolder = (InputViewHolder) viewHolder;
                        inputViewHolder.editText().setText(value);
                    }
                } else if (viewHolder instanceof SpinnerAdapterDelegate.SpinnerViewHolder) {
                    if (formly.getData() != null && formly.getData().getAllOptions() != null) {
                        // No match or a null value leaves index 0, selecting the first option.
                        int index = 0;
                        // Matching tries both id and name, ignoring case. For options [{id "1",
                        // name "Yes"}, {id "2", name "No"}], the value "no" selects index 1.
                        for (int i = 0; value != null && i < formly.getData().getAllOptions().size(); i++) {
                            if (value.toString().equalsIgnoreCase(formly.getData().getAllOptions().get(i).getId()) ||
                                    value.toString().equalsIgnoreCase(formly.getData().getAllOptions().get(i).getName())) {
                                index = i;
                                break;
                            }
                        }
                        ((SpinnerAdapterDelegate.SpinnerViewHolder) viewHolder).spinner.setSelection(index, false);
                    }
                }
            }
        }
    }

    /**
     * After this call, button clicks no longer trigger a layout pass. The subjects themselves stay
     * usable.
     */
    public void cleanUp() {
        subs.clear();
    }

    /**
     * Evaluates one ManualValidation against the field holders that currently exist.
     */
    private class ManualValidationResolver {

        /**
         * Holders are collected in key order. If any listed key has no live holder, the check
         * counts as passed, so fields that are off screen cannot fail a manual validation.
         */
        boolean resolve(@NonNull ManualValidation manualValidation, boolean triggerErrorIfInvalid) {
            //first assure there are viewholders for this validation
            Map<String, FormlyViewHolder> whichViewHolders = new LinkedHashMap<>();
            for (String key : manualValidation.whichKeys) {
                FormlyViewHolder viewHolder = getViewHolderWithFormlyKey(key);
                if (viewHolder != null) {
                    whichViewHolders.put(key, viewHolder);
                } else return true;
            }

            // only the equality criteria (0) is supported
            if (manualValidation.criteria != 0) {
                return false;
            }

            // Starts as true and turns false at the first input that differs from the first one.
            boolean doesPasswordsMatch = true;
            String passwordEntry = null;
            boolean exactMatch = false;
            // One key containing "password", in any case, switches the whole group to exact
            // comparison. For example, ["email", "confirm_email"] gives false, so values are
            // trimmed and compared ignoring case.
            for (String key : manualValidation.whichKeys) {
                exactMatch |= key.toLowerCase().contains("password");
            }
            for (FormlyViewHolder viewHolder : whichViewHolders.values()) {
                if (viewHolder instanceof InputViewHolder) {
                    // Password fields are compared exactly; other fields are compared trimmed and
                    // case-insensitively, so "Abc " and "abc" count as equal; non-input holders are
                    // skipped.
                    String text = ((InputViewHolder) viewHolder).editText().getText().toString();
                    String string = exactMatch ? text : text.trim();
                    // The first input holder's text becomes the reference, and each later input is
                    // compared against it.
                    if (passwordEntry == null) {
                        passwordEntry = string;
                    } else if (exactMatch ? !passwordEntry.equals(string) : !passwordEntry.equalsIgnoreCase(string)) {
                        doesPasswordsMatch = false;
                        break;
                    }
                }
            }

            // Only the last holder in key order gets the equality error, and only if it is an
            // input. For ["password", "confirm_password"], the error shows on confirm_password.
            if (triggerErrorIfInvalid && !doesPasswordsMatch) {
                // The size is taken from the map, so a key listed twice counts once.
                int index = 0, size = whichViewHolders.values().size();
                for (FormlyViewHolder viewHolder : whichViewHolders.values()) {
                    if (index == size - 1) {
                        if (viewHolder instanceof InputViewHolder) {
                            ((InputViewHolder) viewHolder).equalityError();
                        }
                    }
                    index++;
                }
            }
            return doesPasswordsMatch;
        }

    }

}
