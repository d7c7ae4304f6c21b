package uni.UNI100A807.cdmd.dmdc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.reflect.ParameterizedType

import uni.UNI100A807.cdmd.dmdc.R

/**
 * 底部 BottomSheet Fragment 基类 — 全屏底部抽屉弹窗
 *
 * 继承自 BottomSheetDialogFragment，通过 [R.style.BottomSheetFullScreenTheme]
 * 提供全屏底部抽屉交互。提供统一的 ViewBinding 管理及 Dialog 行为配置。
 *
 * 子类实现要点：
 * 1. 继承时指定 [VB] 泛型参数，inflateBinding 通过反射调用 ViewBinding.inflate()
 * 2. 覆写 [onViewReady] 访问 binding 初始化 UI
 * 3. 从 [bin] 获取 ViewBinding 实例
 */
abstract class BaseBottomFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var cachedBinding: VB? = null

    /** 子类通过此属性访问 ViewBinding */
    lateinit var bin: VB

    /**
     * 使用反射调用 ViewBinding 的静态 inflate 方法创建实例。
     */
    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // As in BaseActivity, the type argument comes from the direct superclass. Subclasses must
        // extend BaseBottomFragment<SomeBinding> directly.
        val type = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VB>
        val method = type.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType!!
        )
        // false is passed because the fragment returns the root view and the framework attaches
        // it.
        return method.invoke(null, inflater, container, false) as VB
    }

    /**
     * 子类重写此方法初始化 UI/数据。
     *
     * 此方法在 onViewCreated() 中调用。
     * 在此方法中可以安全地访问 [bin] 和 [requireView]。
     *
     * 默认空实现。
     */
    open fun onViewReady() {}

    /**
     * 返回底部抽屉的主题 ID。
     *
     * 默认返回 [R.style.BottomSheetFullScreenTheme]。
     * 子类可覆写此方法来指定其他主题。
     */
    override fun getTheme(): Int = R.style.BottomSheetFullScreenTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bin = inflateBinding(inflater, container)
        cachedBinding = bin
        return bin.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedBinding = null
    }

    override fun onStart() {
        super.onStart()
        // 配置底部抽屉行为
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // Full height plus the expanded state opens the sheet full screen. skipCollapsed makes
            // a downward drag hide it instead of stopping at a peek height.
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val behavior = BottomSheetBehavior.from(it)
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has assigned bin, so subclasses can use it here.
        onViewReady()
    }
}
