/*
 * Shows each issuer's name in an issuer_item row and passes the id of a tapped issuer to the
 * listener given at construction. The list is held by reference, not copied, so changes to it must
 * be followed by the RecyclerView notify calls.
 */
package co.tallato.shopping_cart;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.sdk.model.payment_methods.Issuer;

import java.util.List;

/** The iDEAL issuers (banks) of an order; a tap reports the chosen issuer's id. */
public class IssuerAdapter extends RecyclerView.Adapter<IssuerAdapter.IssuerViewHolder> {

    public interface OnIssuerSelectedListener {
        void onIssuerSelected(String issuerId);
    }

    private final List<Issuer> issuers;
    private final OnIssuerSelectedListener listener;

    public IssuerAdapter(List<Issuer> issuers, OnIssuerSelectedListener listener) {
        this.issuers = issuers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public IssuerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IssuerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.issuer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssuerViewHolder holder, int position) {
        Issuer issuer = issuers.get(position);
        holder.textView.setText(issuer.getName());
        // The listener is set again on every bind and captures this position's issuer, so a
        // recycled row always reports the issuer it currently shows.
        holder.itemView.setOnClickListener(view -> listener.onIssuerSelected(issuer.getId()));
    }

    @Override
    public int getItemCount() {
        return issuers.size();
    }

    static class IssuerViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        IssuerViewHolder(View view) {
            super(view);
            // The TextView is looked up once per holder and reused across binds.
            textView = view.findViewById(R.id.textView);
        }
    }
}
