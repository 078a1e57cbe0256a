package co.tallato.use_tickets.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import co.tallato.R
import co.tallato.use_tickets.UseTicketsActiveFragment
import co.tallato.use_tickets.UseTicketsAvailableFragment

/**
 * Two fixed pages: position 0 shows active tickets, every other position shows available ones.
 */
class UseTicketsViewPagerAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> UseTicketsActiveFragment()
            else -> UseTicketsAvailableFragment()
        }
    }

    /**
     * Only positions 0 and 1 are ever asked for since getCount is 2; the locked title is never
     * reached.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.use_tickets_active)
            1 -> context.getString(R.string.use_tickets_available)
            else -> context.resources.getString(R.string.use_tickets_locked)
        }
    }


    override fun getCount(): Int = 2

}
