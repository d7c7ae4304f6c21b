/*
 * Fills each HomeModeItem into an ItemHomeModeBinding row for BaseAdapter, which receives the two
 * companion functions as its inflate and bind lambdas. A row shows the emoji on an accent-colored
 * circle, the title, the description and a rounded tag chip, and a tap passes the item to
 * clickListener.
 */
package uni.UNI100A807.cdmd.dmdc.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hzhj.libs.model.HomeModeItem
import uni.UNI100A807.cdmd.dmdc.base.BaseAdapter
import uni.UNI100A807.cdmd.dmdc.databinding.ItemHomeModeBinding

class HomeModeAdapter(
    items: List<HomeModeItem>,
    private val clickListener: (HomeModeItem) -> Unit,
) : BaseAdapter<HomeModeItem, ItemHomeModeBinding>(
    items,
    { inflater, parent, attach -> inflateBinding(inflater, parent, attach) },
    { binding, item, pos -> bindItem(clickListener, binding, item, pos) },
) {
    companion object {
        /**
         * attachToRoot is ignored and false is always passed, so the root comes back unattached to
         * parent.
         */
        private fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean,
        ) = ItemHomeModeBinding.inflate(inflater, parent, false)

        private fun bindItem(
            clickListener: (HomeModeItem) -> Unit,
            binding: ItemHomeModeBinding,
            item: HomeModeItem,
            position: Int,
        ) {
            val ctx = binding.root.context

            binding.tvModeIcon.text = item.emoji
            binding.tvModeIcon.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // accentColorRes, titleColorRes and tagColorRes are color resource ids, resolved against
                // the item view's context.
                setColor(ContextCompat.getColor(ctx, item.accentColorRes))
            }

            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.desc

            binding.tvTag.text = item.tag
            // The tag text is colored with titleColorRes, while its chip background uses
            // tagColorRes.
            binding.tvTag.setTextColor(ContextCompat.getColor(ctx, item.titleColorRes))
            binding.tvTag.background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(ctx, item.tagColorRes))
                // This is 20 dp in pixels: at density 3.0 the radius is 60 px.
                cornerRadius = 20 * ctx.resources.displayMetrics.density
            }

            // This replaces the listener from any earlier bind of the same view, so a tap reports
            // the item bound last.
            binding.root.setOnClickListener {
                clickListener.invoke(item)
            }
        }
    }
}
