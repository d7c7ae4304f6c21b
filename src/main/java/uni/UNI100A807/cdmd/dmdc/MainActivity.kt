/*
 * Shows the home screen: a vertical list of four play modes, plus header icons that open the
 * history and intro screens. BaseActivity.onCreate inflates the binding, then calls initViews and
 * initListeners in that order. initViews builds the mode items from string and color resources and
 * hands them to HomeModeAdapter along with startMode. startMode reads the chosen item's key and
 * opens the matching game screen.
 */
package uni.UNI100A807.cdmd.dmdc

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.hzhj.libs.model.HomeModeItem

import uni.UNI100A807.cdmd.dmdc.base.BaseActivity
import uni.UNI100A807.cdmd.dmdc.databinding.ActivityMainBinding
import uni.UNI100A807.cdmd.dmdc.game.GameActivity
import uni.UNI100A807.cdmd.dmdc.game.GameMode
import uni.UNI100A807.cdmd.dmdc.game.HistoryActivity
import uni.UNI100A807.cdmd.dmdc.game.ShapedGameActivity
import uni.UNI100A807.cdmd.dmdc.ui.HomeModeAdapter
import uni.UNI100A807.cdmd.dmdc.ui.IntroActivity

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Assigned only in initViews, so reading it before BaseActivity.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modeAdapter: HomeModeAdapter

    override fun initViews() {
        // Each key must match a branch in startMode; an item whose key has no branch does nothing
        // when its row is tapped.
        val modes = listOf(
            HomeModeItem(
                key = "classic",
                emoji = "🧩",
                accentColorRes = R.color.mode_icon_classic,
                tagColorRes = R.color.mode_tag_classic,
                titleColorRes = R.color.mode_icon_classic,
                title = getString(R.string.mode_classic_title),
                desc = getString(R.string.mode_classic_desc),
                tag = getString(R.string.mode_tag_recommend)
            ),
            HomeModeItem(
                key = "level",
                emoji = "🎯",
                accentColorRes = R.color.mode_icon_level,
                tagColorRes = R.color.mode_tag_level,
                titleColorRes = R.color.mode_icon_level,
                title = getString(R.string.mode_level_title),
                desc = getString(R.string.mode_level_desc),
                tag = getString(R.string.mode_tag_challenge)
            ),
            HomeModeItem(
                key = "obstacle",
                emoji = "⚡",
                accentColorRes = R.color.mode_icon_obstacle,
                tagColorRes = R.color.mode_tag_obstacle,
                titleColorRes = R.color.mode_icon_obstacle,
                title = getString(R.string.mode_obstacle_title),
                desc = getString(R.string.mode_obstacle_desc),
                tag = getString(R.string.mode_tag_hard)
            ),
            HomeModeItem(
                key = "shaped",
                emoji = "🔮",
                accentColorRes = R.color.mode_icon_shaped,
                tagColorRes = R.color.mode_tag_shaped,
                titleColorRes = R.color.mode_icon_shaped,
                title = getString(R.string.mode_shaped_title),
                desc = getString(R.string.mode_shaped_desc),
                tag = getString(R.string.mode_tag_fun)
            )
        )

        // startMode is passed as a function reference, which gives the adapter the launch logic
        // for a mode without holding the activity's code.
        modeAdapter = HomeModeAdapter(modes, ::startMode)
        binding.rvModes.layoutManager = LinearLayoutManager(this)
        binding.rvModes.adapter = modeAdapter
    }

    /**
     * Runs after initViews, so binding is already set when these listeners are attached.
     */
    override fun initListeners() {
        binding.ivHistory.setOnClickListener { openHistory() }
        binding.ivInfo.setOnClickListener { openInfo() }
        binding.tvSubtitle.setOnClickListener { openSubtitleIntro() }
    }

    private fun openHistory() {
        startActivity(Intent(this, HistoryActivity::class.java))
    }

    private fun openInfo() {
        startActivity(Intent(this, IntroActivity::class.java))
    }

    /**
     * The subtitle opens the same IntroActivity as the info icon.
     */
    private fun openSubtitleIntro() {
        startActivity(Intent(this, IntroActivity::class.java))
    }

    private fun startMode(mode: HomeModeItem) {
        // The when has no else branch, so an unrecognised key is silently ignored.
        when (mode.key) {
            "classic" -> startActivity(Intent(this, GameActivity::class.java).apply {
                // The enum ordinal is sent as an Int, so the receiver must decode it with the same
                // GameMode order; reordering the constants changes which mode a given number
                // means.
                putExtra("GAME_MODE", GameMode.CLASSIC.ordinal)
            })
            "level" -> startActivity(Intent(this, GameActivity::class.java).apply {
                putExtra("GAME_MODE", GameMode.LEVEL.ordinal)
            })
            "obstacle" -> startActivity(Intent(this, GameActivity::class.java).apply {
                putExtra("GAME_MODE", GameMode.OBSTACLE.ordinal)
            })
            "shaped" -> startActivity(Intent(this, ShapedGameActivity::class.java))
        }
    }
}
