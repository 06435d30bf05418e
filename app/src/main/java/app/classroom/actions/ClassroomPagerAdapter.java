/*
 * Backs the classroom ViewPager2 with a mutable list of fragment instances and hands those
 * instances out as they are, without building new ones. Page ids come from each fragment's hash
 * code, and containsItem checks the same hashes, so the pager can tell which saved pages still
 * exist after replaceFragments changes the list. getFragment gives listeners a lookup that returns
 * null when the index is past the end.
 */
package app.classroom.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import assignment.details.view.AssignmentDetailsFragment;
import app.classroom.assignment.studentdetails.StudentDetailsFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassroomPagerAdapter extends FragmentStateAdapter {
    /**
     * The constructor keeps the passed list itself, so that list must be mutable for
     * replaceFragments' removeAll and addAll to work. ClassroomTabListener also indexes this list
     * directly.
     */
    public List<Fragment> fragments;

    public final void replaceFragments(@NotNull List<? extends Fragment> list) {
        Intrinsics.checkNotNullParameter(list, "fragments");
        // FragmentFilter returns true for every fragment that is neither an
        // AssignmentDetailsFragment nor a StudentDetailsFragment, so removeAll keeps only those
        // two kinds. For example, [overview, assignments, studentDetails] replaced with [a, b]
        // becomes [studentDetails, a, b].
        kotlin.collections.CollectionsKt.removeAll(this.fragments, FragmentFilter.instance);
        this.fragments.addAll(list);
        // Every page is bound again; a replaced fragment has a new item id, so the pager shows the new one.
        notifyDataSetChanged();
    }

    public ClassroomPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> list) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(list, "fragmentList");
        this.fragments = list;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new fragment.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    /** A page's id is its fragment's identity, not its position. */
    @Override
    public long getItemId(int position) {
        return this.fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // This check must agree with getItemId: both compare hash codes, and the int hash is
        // widened to long before it is compared with itemId.
        for (Fragment fragment : this.fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    public final Fragment getFragment(int i) {
        // Only an index at or past the end gives null, and callers use that null to skip a missing
        // page.
        if (i < getItemCount()) {
            return this.fragments.get(i);
        }
        return null;
    }

    /**
     * Predicate passed to removeAll in replaceFragments; super(1) declares that the lambda takes
     * one argument.
     */
    public static final class FragmentFilter extends Lambda implements Function1 {
        public static final FragmentFilter instance = new FragmentFilter();

        public FragmentFilter() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            Intrinsics.checkNotNullParameter(fragment, "it");
            return Boolean.valueOf(!(fragment instanceof AssignmentDetailsFragment) && !(fragment instanceof StudentDetailsFragment));
        }
    }
}
