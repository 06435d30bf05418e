/*
 * Final subscriber of the unseen-count chain. It shows the banner with the response total only
 * when a response arrived and the pager is not on the messages tab. If the pager view is missing,
 * currentItem is null, which differs from the index, so the banner still shows.
 */
package com.belriria.classroom.classrooms

import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds
import com.belriria.classroom.classrooms.ClassroomActivity.Companion.showUnseenCount
import com.belriria.network.entities.chat.UnseenMessagesResponse
import io.reactivex.functions.Consumer

class UnseenMessagesCallback(private val apiKey: String, private val activity: ClassroomActivity) :
    Consumer<UnseenMessagesResponse> {
    override fun accept(t: UnseenMessagesResponse?) {
        val currentFragment =
            activity.findViewCached<ViewPager2>(ViewIds.viewpager)?.currentItem != activity.messagesTabIndex

        if (t != null && currentFragment) {
            activity.showUnseenCount(t.total)
        }
    }
}
