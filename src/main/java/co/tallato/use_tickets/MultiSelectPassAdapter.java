/*
 * Shows a list of passes in a RecyclerView, lets the user select and deselect rows, and reports
 * changes through Rx subjects. Selection lives in a BitSet indexed by position. Each change to it
 * is pushed through selectionChanges, whose subscription in the constructor keeps selectedPasses
 * in step. A click only toggles a row if it is the currently snapped one; otherwise a snap request
 * is emitted. Deferred work goes through one Handler, so cleanUp must be called to drop pending
 * refreshes and click emissions and to end the selectedPasses bookkeeping.
 */
package co.tallato.use_tickets;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.Pass;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.widgets.util.Util;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MultiSelectPassAdapter extends RecyclerView.Adapter<MultiSelectPassAdapter.PassViewHolder> {
  @Inject
  PassViewFactory passViewFactory;

  /**
   * One bit per position: set means selected. Positions match indices in passes.
   */
  private final BitSet selectionSet = new BitSet();
  /**
   * Positions disabled by the caller. Together with Pass.isUnavailable() they make a position
   * unavailable, and an unavailable position is never shown as selected.
   */
  private final BitSet disablerSet = new BitSet();
  private final List<Pass> passes = new ArrayList<>();
  /**
   * Selected passes in the order their selection events arrived. getSelectedIndices reports
   * positions in ascending order instead.
   */
  private final List<Pass> selectedPasses = new ArrayList<>();

  private final CompositeSubscription subs = new CompositeSubscription();
  private final PublishSubject<Integer> clicks = PublishSubject.create();
  private final PublishSubject<Pair<Boolean, Integer>> selectionChanges = PublishSubject.create();
  private final PublishSubject<Integer> snapRequests = PublishSubject.create();

  /**
   * -1 means no width has been set. In that case bound cards keep the width from their layout
   * params.
   */
  private int itemWidths = -1;
  private final Handler handler = new Handler();
  /**
   * The default always returns -1. That matches no adapter position, so until setSnapLookup is
   * called every click becomes a snap request.
   */
  private SnapLookup snapLookup = () -> -1;

  MultiSelectPassAdapter(@NonNull List<Pass> passes) {
    CustomerMobileApp.Companion.getComponent().inject(this);

    this.passes.clear();
    this.passes.addAll(passes);

    notifyDataSetChanged();

    // Updates selectedPasses from each selection event. A pass is added at most once. Because
    // selectionChanges() applies distinctUntilChanged, a repeated identical event is ignored.
    subs.add(
        selectionChanges().doOnNext(booleanIntegerPair -> {
          Pass pass = getPass(booleanIntegerPair.second);
          if (booleanIntegerPair.first) {
            if (!selectedPasses.contains(pass))
              selectedPasses.add(pass);
          } else {
            selectedPasses.remove(pass);
          }
        }).subscribe()
    );
  }

  @Override
  public PassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PassViewHolder(passViewFactory.createPassViewHolderConfigs(parent, true));
  }

  @Override
  public void onBindViewHolder(MultiSelectPassAdapter.PassViewHolder holder, int position) {
    boolean positionUnavailable = isPositionUnavailable(position);
    Pass pass = passes.get(position);
    holder.rowViewHolder.bindPass(pass, pass.isUnavailable(), disablerSet.get(position));
    if (itemWidths != -1) {
      holder.rowViewHolder.card.getLayoutParams().width = itemWidths;
      holder.rowViewHolder.card.requestLayout();
    }
    // Passing false for an unavailable position hides any stored selection. If the row was showing
    // as selected, setItemSelected also clears the bit and emits a deselection.
    holder.setItemSelected(isSelected(position) && !positionUnavailable);
  }

  private boolean isPositionUnavailable(int position) {
    return passes.get(position).isUnavailable() || disablerSet.get(position);
  }

  @Override
  public int getItemCount() {
    return passes.size();
  }

  /**
   * Takes a reference width in <b>px</b> and, when there is more than one item, sets the item
   * width to the reference width minus 16dp.
   *
   * @param referenceWidth reference width in pixels.
   */
  void setReferenceWidth(int referenceWidth) {
    // Width is only applied when there are several items and the width is non-zero. For example,
    // if 16dp converts to 48px, a 1080px reference gives 1032px cards. Otherwise itemWidths keeps
    // its old value, but the list is still rebound.
    if (referenceWidth != 0 && getItemCount() > 1) {
      itemWidths = (referenceWidth - Util.dpToPx(16));
    }
    notifyDataSetChanged();
  }

  /**
   * This method notifies the adapter about a selection on a particular position. This should be
   * called on the main thread.
   *
   * @param i          the position of the row
   * @param isSelected boolean indicating if the item was selected or deselected
   */
  void setSelectionAndNotify(int i, boolean isSelected) {
    // Only a real change reaches setSelection. The row refresh is posted either way, so the row's
    // view is redrawn from the bitset.
    if (isSelected(i) ^ isSelected) {
      setSelection(i, isSelected);
    }
    // Posted to the handler rather than run inline. cleanUp removes any refresh that has not run
    // yet.
    handler.post(() -> notifyItemChanged(i));
  }

  /**
   * This method notifies the rest of the app about a change in the selection.
   */
  private void setSelection(int i, boolean isSelected) {
    if (isSelected(i) ^ isSelected) {
      selectionSet.set(i, isSelected);
      selectionChanges.onNext(Pair.create(selectionSet.get(i), i));
    }
  }

  boolean isSelected(int i) {
    return selectionSet.get(i);
  }

  /**
   * Disabling or re-enabling a position also deselects it and refreshes the row. Nothing happens
   * if the flag already has the requested value.
   */
  void setDisabled(int index) {
    if (!disablerSet.get(index)) {
      disablerSet.set(index);
      setSelectionAndNotify(index, false);
    }
  }

  void clearDisabled(int index) {
    if (disablerSet.get(index)) {
      disablerSet.clear(index);
      setSelectionAndNotify(index, false);
    }
  }

  @NonNull
  Pass getPass(int index) {
    return passes.get(index);
  }

  @NonNull
  Observable<Integer> passClicks() {
    return clicks.asObservable();
  }

  @NonNull
  Observable<Pair<Boolean, Integer>> selectionChanges() {
    // Each call returns a new observable, so duplicate filtering applies per subscriber. Pair
    // equality compares both the flag and the position.
    return selectionChanges.asObservable().distinctUntilChanged();
  }

  @NonNull
  List<Pass> getSelectedPasses() {
    // Returns a copy, so callers cannot change the adapter's list.
    return new ArrayList<>(selectedPasses);
  }

  @NonNull
  List<Integer> getSelectedIndices() {
    List<Integer> list = new ArrayList<>();
    // Walks runs of set bits. For example, bits {0,1,2,5}: 0 is added first. The run starting at 1
    // ends at clear bit 3, adding 1 and 2. The run at 5 adds 5. The result is [0,1,2,5].
    int setPos = selectionSet.nextSetBit(0);
    if (setPos != -1) {
      list.add(setPos);
      for (int i = selectionSet.nextSetBit(setPos + 1);
           i >= 0;
           i = selectionSet.nextSetBit(i + 1)) {
        int endOfRun = selectionSet.nextClearBit(i);
        do {
          list.add(i);
        } while (++i < endOfRun);
      }
    }
    return Collections.unmodifiableList(list);
  }

  void setSnapLookup(@NonNull SnapLookup snapLookup) {
    this.snapLookup = snapLookup;
  }

  public Observable<Integer> snapRequests() {
    return snapRequests.asObservable();
  }

  /**
   * Need to call this method from whoever uses this adapter, so that you don't get into a
   * use-after-cleanup kind of scenario.
   */
  void cleanUp() {
    // Passing null removes every pending callback and message on this handler, including delayed
    // click emissions.
    handler.removeCallbacksAndMessages(null);
    subs.clear();
  }

  public void updatePass(Pass pass) {
    for (int i = 0; i < passes.size(); ++i) {
      // Matches by UUID, ignoring case. The loop does not stop at the first match, so every
      // matching position is replaced and refreshed.
      if (passes.get(i).getUuid().equalsIgnoreCase(pass.getUuid())) {
        Pass old = passes.set(i, pass);
        // Finds the old instance in selectedPasses using its equals(). A selected pass is then
        // swapped for the new object in place, which keeps its selection order.
        int selectedIndex = selectedPasses.indexOf(old);
        if (selectedIndex != -1) {
          selectedPasses.set(selectedIndex, pass);
        }
        notifyItemChanged(i);
      }
    }
  }

  interface SnapLookup {
    /**
     * Returns the currently snapped position for a {@link RecyclerView}.
     *
     * @return -1, if unable to fetch a snapped position.
     */
    int getSnappedPosition();
  }

  class PassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final RowViewHolder rowViewHolder;

    PassViewHolder(final RowViewHolder rowViewHolder) {
      super(rowViewHolder.card);

      FrameLayout.LayoutParams layoutParams;
      // The item count at creation time decides the width. With several passes, cards wrap their
      // content and setReferenceWidth can resize them. A single pass fills the parent's width.
      if (getItemCount() > 1) {
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
      } else {
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
      }
      int margin = Util.dpToPx(8);
      layoutParams.setMargins(margin, margin, margin, margin);
      rowViewHolder.card.setLayoutParams(layoutParams);

      this.rowViewHolder = rowViewHolder;

      itemView.setOnClickListener(this);
    }

    void setItemSelected(boolean isSelected) {
      // Acts only when the row's displayed state differs from the target. It then writes the row's
      // new state back into the bitset through setSelection.
      if (rowViewHolder.isSelected() ^ isSelected) {
        rowViewHolder.setSelected(isSelected);
        setSelection(getAdapterPosition(), rowViewHolder.isSelected());
      }
    }

    @Override
    public void onClick(View v) {
      int pos = getAdapterPosition();
      if (pos != RecyclerView.NO_POSITION) {
        // Position clicks are acted on only for the snapped item. Tapping any other item asks
        // listeners, through snapRequests, to scroll it into the snapped place.
        int snappedPosition = snapLookup.getSnappedPosition();
        if (pos == snappedPosition) {
          handlePositionClick(pos);
        } else {
          Timber.d("Ignoring user click as the view was hidden.");
          snapRequests.onNext(pos);
        }
      }
    }

    private void handlePositionClick(int pos) {
      // An unavailable row is forced to deselected, and a normal row flips. setSelectionAndNotify
      // then copies the row's resulting state into the bitset and queues a redraw.
      if (isPositionUnavailable(pos))
        setItemSelected(false);
      else
        rowViewHolder.toggleSelection();

      setSelectionAndNotify(pos, rowViewHolder.isSelected());

      // Emit the click after a short delay.
      handler.postDelayed(() -> clicks.onNext(pos), 200);
    }
  }
}
