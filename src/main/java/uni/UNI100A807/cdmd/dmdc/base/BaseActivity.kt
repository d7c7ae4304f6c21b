package uni.UNI100A807.cdmd.dmdc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

import uni.UNI100A807.cdmd.dmdc.R

/**
 * Activity 基类
 * 使用 ViewBinding，子类继承时只需泛型参数
 * <p>
 * 执行流程:
 * 1. 反射初始化 ViewBinding（通过 bin 类型参数）
 * 2. setContentView(binding.root)
 * 3. 调用 initViews() 初始化 UI
 * 4. 调用 initListeners() 设置事件监听
 *
 * @param bin ViewBinding 的具体类型，由子类指定
 */
abstract class BaseActivity<bin : ViewBinding> : AppCompatActivity() {

    /**
     * This field is nullable so the binding can be released in onDestroy. Reading binding before
     * onCreate sets it, or after onDestroy, throws a NullPointerException.
     */
    private var _binding: bin? = null

    /**
     * 子类通过此属性访问 ViewBinding
     */
    val binding: bin
        get() = _binding!!

    /**
     * 是否需要为根视图应用 SystemWindowInsets（系统栏内边距）。
     * 默认 true。
     */
    open fun shouldApplyInsets(): Boolean = true

    /**
     * 是否在应用 Insets 时跳过顶部内边距。
     * 默认 false。
     */
    open fun shouldSkipTopInset(): Boolean = false

    /**
     * 返回需要应用 WindowInsets 的视图。
     * 默认返回 findViewById(R.id.main)，子类可覆写以指定不同根视图。
     */
    open fun getInsetsView(): View? = findViewById(R.id.main)

    /**
     * 使用反射创建 ViewBinding 实例
     * 通过获取泛型类型参数 bin 的类型，调用其 inflate() 静态方法
     */
    fun createBinding(): bin {
        return try {
            // The type argument is read from the direct superclass. The subclass must therefore
            // extend BaseActivity<SomeBinding> itself, or the cast or method lookup fails.
            val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
            val bindingClass = genericSuperclass.actualTypeArguments[0] as Class<bin>
            val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            inflateMethod.invoke(null, layoutInflater) as bin
        } catch (e: Exception) {
            // Any reflection failure surfaces as one IllegalStateException naming the activity,
            // with the cause attached.
            throw IllegalStateException(
                "Failed to initialize ViewBinding for ${javaClass.simpleName}", e
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启用边到边显示模式（Edge-to-Edge），使内容延伸到状态栏和导航栏下方
        enableEdgeToEdge()

        // 1. 创建 ViewBinding 实例
        _binding = createBinding()

        // 2. 设置布局
        setContentView(binding.root)

        // 3. 可选：应用系统栏内边距（状态栏、导航栏）
        if (shouldApplyInsets()) {
            // If there is no view with id main, no insets listener is set. After enableEdgeToEdge
            // the content then draws under the system bars.
            getInsetsView()?.let { insetsView ->
                ViewCompat.setOnApplyWindowInsetsListener(insetsView) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // When the top inset is skipped, the layout itself has to keep its content
                    // clear of the status bar.
                    val topInset = if (shouldSkipTopInset()) 0 else systemBars.top
                    v.setPadding(
                        systemBars.left,
                        topInset,
                        systemBars.right,
                        systemBars.bottom
                    )
                    // Insets are returned rather than consumed, so child views still receive them.
                    insets
                }
            }
        }

        // 4. 子类初始化 UI
        initViews()

        // 5. 子类初始化监听器
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * 初始化视图 — 子类重写此方法设置 UI
     * <p>
     * 在此方法中通过 {@code binding} 访问视图组件。
     */
    open fun initViews() {}

    /**
     * 初始化监听器 — 子类重写此方法设置事件监听
     * <p>
     * 在此方法中通过 {@code binding} 设置点击、滑动等回调。
     * <p>
     * 示例:
     * <pre>
     * override fun initListeners() {
     *     binding.btnStart.setOnClickListener { startGame() }
     * }
     * </pre>
     */
    open fun initListeners() {}
}
