/*
 * Adapts a list of Language entries to a spinner, showing each entry's string and image resource
 * in a row. Row views are recycled, with an ItemHolder cached in each view's tag. The position
 * doubles as the item id. Padding depends on the position, so the first and last rows get extra
 * outer space.
 */
package app.spinner

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import kotlin.math.roundToInt

class LanguageSpinnerAdapter(
    private val context: Context,
    dataSource: List<Language>
) : BaseAdapter() {
    /**
     * Replacing this list does not notify observers here, so the spinner only sees the change when
     * it next asks for views.
     */
    var languages: List<Language> = dataSource
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var resources: Resources = context.resources

    /**
     * An index outside 0..lastIndex throws instead of returning null.
     */
    override fun getItem(i: Int): Any {
        return languages[i] as Any
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val view: View
        val row: ItemHolder

        // A new row is inflated and its holder stored in the tag. A recycled row reuses that
        // holder, so the child lookups run only once per view.
        if (convertView == null) {
            view = inflater.inflate(R.layout.language_spinner_item, viewGroup, false)
            row = ItemHolder(view)
            view.tag = row
        } else {
            view = convertView
            row = view.tag as ItemHolder
        }

        // Text and image are set on every call because a recycled row still shows its previous
        // position's content.
        row.languageName.text = resources.getString(languages[position].languageResId)
        row.countryIcon.setImageResource(languages[position].imgResId)

        // First and last rows get extra outer padding
        if (position == 0) {
            // The first row gets 14sdp above and 7sdp below. In a one-item list this branch wins,
            // so that row's bottom padding is 7sdp, not 14sdp.
            view.setPadding(
                context.resources.getDimension(R.dimen._16sdp).toInt(),
                context.resources.getDimension(R.dimen._14sdp).roundToInt(),
                context.resources.getDimension(R.dimen._56sdp).toInt(),
                context.resources.getDimension(R.dimen._7sdp).toInt()
            )
        } else if (position == languages.lastIndex) {
            view.setPadding(
                context.resources.getDimension(R.dimen._16sdp).toInt(),
                context.resources.getDimension(R.dimen._7sdp).toInt(),
                context.resources.getDimension(R.dimen._56sdp).toInt(),
                context.resources.getDimension(R.dimen._14sdp).toInt()
            )

        } else {
            // Middle rows get 7sdp above and below, so two neighbouring rows leave 14sdp between
            // their contents. Padding is reset on every call because recycled views may carry
            // another branch's values.
            view.setPadding(
                context.resources.getDimension(R.dimen._16sdp).toInt(),
                context.resources.getDimension(R.dimen._7sdp).roundToInt(),
                context.resources.getDimension(R.dimen._56sdp).toInt(),
                context.resources.getDimension(R.dimen._7sdp).toInt()
            )
        }

        return view
    }


    override fun getCount(): Int {
        return languages.size
    }

    class ItemHolder(row: View) {
        val languageName: TextView = row.findViewById(R.id.languageName) as TextView
        val countryIcon: ImageView = row.findViewById(R.id.countryIcon) as ImageView
    }

}
