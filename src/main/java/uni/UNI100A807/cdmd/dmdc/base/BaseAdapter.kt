package uni.UNI100A807.cdmd.dmdc.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基础列表适配器
 * <p>
 * 通过 [bindingInflater] 创建每个 item 对应的 ViewBinding，
 * 通过 [bind] 将数据项绑定到 ViewBinding。
 *
 * @param T  数据项类型
 * @param VB 对应的 ViewBinding 类型
 */
open class BaseAdapter<T, VB : ViewBinding>(
    private val items: List<T>,
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val bind: (VB, T, Int) -> Unit
) : RecyclerView.Adapter<BaseAdapter.ViewHolder<VB>>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // passed only so layout params resolve correctly.
        return ViewHolder(bindingInflater(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        // Each bind call receives the item together with its index in items.
        bind(holder.binding, items[position], position)
    }

    /**
     * 通用 ViewHolder — 持有 ViewBinding 实例。
     *
     * @param binding 当前 item 对应的 ViewBinding
     */
    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
