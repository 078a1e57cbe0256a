package co.tallato.use_tickets.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import co.tallato.R
import co.tallato.use_tickets.FareMediumFragment
import co.tallato.use_tickets.UseTicketsActiveFragment
import co.tallato.use_tickets.UseTicketsAvailableFragment

/**
 * Position 0 shows active tickets, 1 available ones, and 2, when [fareMedia] is on, the rider's fare cards.
 */
class UseTicketsViewPagerAdapter(fm: FragmentManager, val context: Context, private val fareMedia: Boolean = false) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> UseTicketsActiveFragment()
            2 -> FareMediumFragment()
            else -> UseTicketsAvailableFragment()
        }
    }

    /**
     * Only positions below getCount are ever asked for; the locked title is never reached.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.use_tickets_active)
            1 -> context.getString(R.string.use_tickets_available)
            2 -> context.getString(R.string.use_tickets_fare_media)
            else -> context.resources.getString(R.string.use_tickets_locked)
        }
    }


    override fun getCount(): Int = if (fareMedia) 3 else 2

}
