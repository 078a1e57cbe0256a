/*
 * Holds items of type T in four ordered sections, indexed 0 to 3, and binds them to view holders
 * through four abstract bind methods that a subclass supplies. Callers fill sections with the
 * addXList methods, and the onBindXSectionViewHolder methods look up an item by position and hand
 * it to the matching bindXSectionView. moveItem, replaceItem and clear edit the lists in place and
 * then call notifyDataSetChanged. Selection events are turned into item lookups and forwarded to
 * one shared listener.
 */
package co.tallato.widgets.stackview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public abstract class StackAdapter<T, VH extends ViewHolder> extends ObservableBaseStackAdapter<VH> {
    /**
     * The four section lists, addressed elsewhere by index 0 to 3 in this order; being
     * LinkedLists, get and set by position walk the list.
     */
    protected final List<T> firstData;
    protected final List<T> secondData;
    protected final List<T> thirdData;
    protected final List<T> fourthData;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * A no-op default, so the selection methods below can call the listener without a null check.
     */
    protected StackAdapter.StackSelectionListener<T> stackSelectionListener = new StackAdapter.StackSelectionListener<T>() {
        public void onStackItemSelected(T item, int section, int pos) {
        }

        public void onStackItemUnSelected(T item, int section, int pos) {
        }
    };
    
    protected StackAdapter(Context context) {
        // Only the application context is kept, while the inflater is created from the given
        // context, so getContext and the inflater's context can differ.
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.firstData = new LinkedList();
        this.secondData = new LinkedList();
        this.thirdData = new LinkedList();
        this.fourthData = new LinkedList();
    }
    
    protected LayoutInflater getLayoutInflater() {
        return this.inflater;
    }
    
    public Context getContext() {
        return this.context;
    }
    
    /**
     * Appends to the end of the first section, keeping the items already there, then signals a
     * reset of that section; the other three addXList methods work the same for their own
     * sections.
     */
    public void addFirstList(@NonNull List<T> firstList) {
        this.firstData.addAll(firstList);
        this.notifyFirstListReset();
    }
    
    public void addSecondList(@NonNull List<T> firstList) {
        this.secondData.addAll(firstList);
        this.notifySecondListReset();
    }
    
    public void addThirdList(@NonNull List<T> thirdList) {
        this.thirdData.addAll(thirdList);
        this.notifyThirdListReset();
    }
    
    public void addFourthList(@NonNull List<T> fourthList) {
        this.fourthData.addAll(fourthList);
        this.notifyFourthListReset();
    }
    
    /**
     * Null is ignored and leaves the current listener in place, so the no-op default cannot be
     * restored through this method.
     */
    public void setSelectionListener(@Nullable StackAdapter.StackSelectionListener<T> stackSelectionListener) {
        if (stackSelectionListener != null) {
            this.stackSelectionListener = stackSelectionListener;
        }
        
    }
    
    /**
     * Position must be within 0 to getFirstSectionCount() - 1, or LinkedList.get throws
     * IndexOutOfBoundsException; the other three onBind methods have the same rule for their
     * sections.
     */
    public void onBindFirstSectionViewHolder(VH holder, int position) {
        this.bindFirstSectionView(this.getFirstItem(position), position, holder);
    }
    
    protected void onBindSecondSectionViewHolder(VH holder, int position) {
        this.bindSecondSectionView(this.getSecondItem(position), position, holder);
    }
    
    protected void onBindThirdSectionViewHolder(VH holder, int position) {
        this.bindThirdSectionView(this.getThirdItem(position), position, holder);
    }
    
    protected void onBindFourthSectionViewHolder(VH holder, int position) {
        this.bindFourthSectionView(this.getFourthItem(position), position, holder);
    }
    
    protected abstract void bindFirstSectionView(T item, int position, VH holder);
    
    protected abstract void bindSecondSectionView(T item, int position, VH holder);
    
    protected abstract void bindThirdSectionView(T item, int position, VH holder);
    
    protected abstract void bindFourthSectionView(T item, int position, VH holder);
    
    public int getFirstSectionCount() {
        return this.firstData.size();
    }
    
    public int getSecondSectionCount() {
        return this.secondData.size();
    }
    
    public int getThirdSectionCount() {
        return this.thirdData.size();
    }
    
    public int getFourthSectionCount() {
        return this.fourthData.size();
    }
    
    private T getFirstItem(int position) {
        return this.firstData.get(position);
    }
    
    private T getSecondItem(int position) {
        return this.secondData.get(position);
    }
    
    private T getThirdItem(int position) {
        return this.thirdData.get(position);
    }
    
    private T getFourthItem(int position) {
        return this.fourthData.get(position);
    }
    
    /**
     * Empties every section, then sends one general change notification rather than four
     * per-section resets.
     */
    public void clear() {
        this.firstData.clear();
        this.thirdData.clear();
        this.secondData.clear();
        this.fourthData.clear();
        super.notifyDataSetChanged();
    }
    
    public boolean isEmpty() {
        return this.firstData.isEmpty() & this.secondData.isEmpty() & this.thirdData.isEmpty() && this.fourthData.isEmpty();
    }
    
    /**
     * Returns null for a section outside 0 to 3, and also for an out-of-range position, because
     * the exception from get is caught and logged instead of thrown.
     */
    @Nullable
    public T getItemAt(int section, int position) {
        try {
            switch (section) {
                // First section
                case 0: return this.firstData.get(position);
                // second section
                case 1: return this.secondData.get(position);
                // third section
                case 2: return this.thirdData.get(position);
                // fourth section
                case 3: return this.fourthData.get(position);
            }
            // Invalid section
            return null;
        } catch (Exception e) {
            Timber.e(e.toString());
            return null;
        }
    }
    
    /**
     * Removes the item at fromPosition in section from and appends it to the end of section to.
     * For example, moveItem(0, 2, 3) takes the third item of the first section and makes it the
     * last item of the fourth. The item is wrapped in a one-element list so the addXList methods
     * can be reused, and that section's reset fires before the final notifyDataSetChanged.
     */
    public void moveItem(int from, int fromPosition, int to) {
        List<T> removedItem = new LinkedList<>();
        List<T> removedFrom = new LinkedList<>();;
        // From must be 0 to 3 and fromPosition a valid index in that section; otherwise the remove
        // below runs on the empty placeholder list or out of range, and throws.
        switch (from) {
            // First section
            case 0:
                removedFrom = this.firstData;
                break;
            
            // second section
            case 1:
                removedFrom = this.secondData;
                break;
            
            // third section
            case 2:
                removedFrom = this.thirdData;
                break;
            
            // fourth section
            case 3:
                removedFrom = this.fourthData;
                break;
        }
        // Remove the item and put it into removed item
        removedItem.add(removedFrom.remove(fromPosition));
        // Get the list at it's new section and add the item to the last position
        switch (to) {
            case 0:
                this.addFirstList(removedItem);
                break;
            case 1:
                this.addSecondList(removedItem);
                break;
            case 2:
                this.addThirdList(removedItem);
                break;
            case 3:
                this.addFourthList(removedItem);
                break;
        }
        
        super.notifyDataSetChanged();
    }
    
    /**
     * Overwrites the item at position in place, so the section keeps its size and order; position
     * must already exist and section must be 0 to 3, or set throws.
     */
    public void replaceItem(@NonNull T item, int position, int section) {
        List<T> data = new LinkedList<>();
    
    
        switch (section) {
            // First section
            case 0:
                data =this.firstData;
                break;
        
            // second section
            case 1:
                data =this.secondData;
                break;
        
            // third section
            case 2:
                data =this.thirdData;
                break;
        
        
            // fourth section
            case 3:
                data =this.fourthData;
                break;
        }
        
   data.set(position, item);
        super.notifyDataSetChanged();
    }
    
    /**
     * Returns the live section list rather than a copy, so edits made through it send no
     * notifications; any section other than 1, 2 or 3 yields the first section.
     */
    public List<T> getData(int section) {
    
        switch (section) {
            // First section
            case 0: return this.firstData;
            // second section
            case 1: return this.secondData;
            // third section
            case 2: return this.thirdData;
    
       
            // fourth section
            case 3: return this.fourthData;
            // default section
            default: return this.firstData;
        }
    }
    
    /**
     * The item comes from getItemAt, so the listener can receive null along with the raw section
     * and position when either is out of range.
     */
    public void onStackItemSelected(int section, int position) {
        T item = this.getItemAt(section, position);
        this.stackSelectionListener.onStackItemSelected(item, section, position);
    }
    
    public void onStackItemUnSelected(int section, int position) {
        T item = this.getItemAt(section, position);
        this.stackSelectionListener.onStackItemUnSelected(item, section, position);
    }
    
    /**
     * Callback pair for selection changes; the item is nullable because it is resolved through
     * getItemAt.
     */
    public interface StackSelectionListener<T> {
        void onStackItemSelected(@Nullable T item, int section, int position);
        
        void onStackItemUnSelected(@Nullable T item, int section, int position);
    }
}
