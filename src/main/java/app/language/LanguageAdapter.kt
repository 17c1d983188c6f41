/*
 * Feeds a spinner with language rows, each showing a flag image and the language title, and uses
 * the same row for the dropdown list. A row is inflated only when the spinner passes no view to
 * reuse.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import language.LanguageItem

/**
 * Spinner adapter of the main screen: flag and title per language.
 */
class LanguageAdapter(
    private val context: Context,
    private var items: List<LanguageItem>,
    private var selectedIndex: Int
) : BaseAdapter() {

    /**
     * Replaces the list without notifying the spinner. Rows refresh only after
     * notifyDataSetChanged is called.
     */
    fun updateItems(items: List<LanguageItem>, index: Int) {
        this.items = items
        selectedIndex = index
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val item = items[position]
        // The flag resource is looked up from the title text.
        view.findViewById<ImageView>(R.id.iv_spinner_flag)!!.setImageResource(CommonUtils.getFlagResId(item.title))
        view.findViewById<TextView>(R.id.tv_spinner_name)!!.text = item.title
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?) =
        getView(position, convertView, parent)
}
