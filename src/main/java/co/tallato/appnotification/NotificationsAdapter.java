/*
 * RecyclerView adapter for the notification list. setNotifications replaces the backing list and
 * redraws every row. Each bind sets the row's text, font weight, colours and shared-element name,
 * then wires a click that passes the notification and its title view to the listener. ConfHelper
 * is injected in the constructor, so the date format and theme colour are ready before the first
 * bind.
 */
package co.tallato.appnotification;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.notification.Notification;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Rows of the notification list: title (bold while unread), teaser and start date. A tap goes to
 * the listener with the title view, which takes part in the shared-element move to the detail.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    /**
     * Filled in by the app component inside the constructor.
     */
    @Inject
    ConfHelper confHelper;

    /**
     * The adapter keeps its own list. Changes to the caller's list show only after the list is
     * passed to setNotifications again.
     */
    private final List<Notification> notifications = new ArrayList<>();
    private NotificationItemClickListener notificationItemClickListener;

    /**
     * The context is not used; the constructor only runs injection.
     */
    public NotificationsAdapter(@NonNull Context context) {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    public void setNotificationItemClickListener(NotificationItemClickListener listener) {
        this.notificationItemClickListener = listener;
    }

    public void setNotifications(@NonNull List<Notification> notifications) {
        // Clearing and then adding replaces the whole list, so an empty list empties the view.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        final Notification notification = notifications.get(position);
        holder.title.setText(notification.getTitle());
        // Boolean.TRUE.equals treats a null read flag as unread, so a notification with null shows
        // a bold title.
        holder.title.setTypeface(null, Boolean.TRUE.equals(notification.getRead()) ? Typeface.NORMAL : Typeface.BOLD);
        // Each title gets a name made from its id, for example "notification_42" for id 42, so
        // every row's title carries its own shared-element name.
        holder.title.setTransitionName("notification_" + notification.getId());
        holder.teaser.setText(notification.getTeaser());
        // A null or empty teaser hides the view. Because holders are reused, VISIBLE has to be set
        // again for rows that have a teaser.
        holder.teaser.setVisibility(TextUtils.isEmpty(notification.getTeaser()) ? View.GONE : View.VISIBLE);
        // When the parser gives null, the date text is set to empty. This also wipes a date left
        // over from a recycled row.
        Calendar start = ApiUtility.getCalendarFromSNoZ(notification.getStartDate());
        holder.date.setText(start == null ? "" : confHelper.getDateDisplayFormat().format(start.getTime()));
        holder.title.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.teaser.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.date.setTextColor(confHelper.getDataThemePrimaryTextColor());
        // Captures this bind's notification. The listener is read at tap time, so one set after
        // binding still gets the tap, and with no listener a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (notificationItemClickListener != null) {
                notificationItemClickListener.notificationClick(notification, holder.title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public interface NotificationItemClickListener {
        void notificationClick(@NonNull Notification notification, View view);
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind fills its fields from the
     * row view.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notification_title) TextView title;
        @BindView(R.id.tv_notification_teaser) TextView teaser;
        @BindView(R.id.tv_notification_date) TextView date;

        NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
