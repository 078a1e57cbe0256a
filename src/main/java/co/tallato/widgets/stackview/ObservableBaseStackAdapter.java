/*
 * Base of the adapters behind StackViewLayout, whose cards come from four sections. Subclasses
 * give each section's count and bind its cards. The layout reaches the bind step through the
 * package-private bind methods and listens through registerObserver. The notify methods forward
 * changes to that observable. The layout reports selections through getSelectionObserver, which
 * hands them back to the subclass's onStackItemSelected and onStackItemUnSelected.
 */
package co.tallato.widgets.stackview;

import android.view.ViewGroup;

/**
 * Feeds a {@link StackViewLayout} four sections of cards, and tells it when they change and which
 * card the user selects.
 */
public abstract class ObservableBaseStackAdapter<VH extends ViewHolder> {

    /**
     * Holds the observers passed to registerObserver; every notify method below goes out through
     * it.
     */
    private final StackViewLayout.AdapterDataObservable observable = new StackViewLayout.AdapterDataObservable();

    /**
     * A single observer created once per adapter, so the layout always gets the same instance from
     * getSelectionObserver.
     */
    private final StackViewLayout.StackSelectionObserver selectionObserver = new StackViewLayout.StackSelectionObserver() {
        @Override
        public void onStackItemSelected(int section, int position) {
            ObservableBaseStackAdapter.this.onStackItemSelected(section, position);
        }

        @Override
        public void onStackItemUnSelected(int section, int position) {
            ObservableBaseStackAdapter.this.onStackItemUnSelected(section, position);
        }
    };

    /**
     * The section is given so that a subclass can build a different card layout for each of the
     * four sections.
     */
    public abstract VH createView(int section, ViewGroup parent);

    public abstract int getFirstSectionCount();

    public abstract int getSecondSectionCount();

    public abstract int getThirdSectionCount();

    public abstract int getFourthSectionCount();

    public abstract void onBindFirstSectionViewHolder(VH holder, int position);

    protected abstract void onBindSecondSectionViewHolder(VH holder, int position);

    protected abstract void onBindThirdSectionViewHolder(VH holder, int position);

    protected abstract void onBindFourthSectionViewHolder(VH holder, int position);

    public abstract void onStackItemSelected(int section, int position);

    public abstract void onStackItemUnSelected(int section, int position);

    /**
     * The total over all four sections; for example, counts of 2, 0, 3 and 1 give 6.
     */
    public int getCount() {
        return getFirstSectionCount() + getSecondSectionCount() + getThirdSectionCount() + getFourthSectionCount();
    }

    void bindFirstSectionView(VH holder, int position) {
        onBindFirstSectionViewHolder(holder, position);
    }

    void bindSeconSectionView(VH holder, int position) {
        onBindSecondSectionViewHolder(holder, position);
    }

    void bindThirdSection(VH holder, int position) {
        onBindThirdSectionViewHolder(holder, position);
    }

    void bindFourthSection(VH holder, int position) {
        onBindFourthSectionViewHolder(holder, position);
    }

    void registerObserver(StackViewLayout.AdapterDataObserver observer) {
        observable.registerObserver(observer);
    }

    StackViewLayout.StackSelectionObserver getSelectionObserver() {
        return selectionObserver;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /**
     * The four sections map in order onto the observable's top, middle, bottom and fourth lists.
     */
    public void notifyFirstListReset() {
        observable.notifyTopListReset();
    }

    public void notifySecondListReset() {
        observable.notifyMiddleListReset();
    }

    public void notifyThirdListReset() {
        observable.notifyBottomListReset();
    }

    public void notifyFourthListReset() {
        observable.notifyFourthListReset();
    }
}
