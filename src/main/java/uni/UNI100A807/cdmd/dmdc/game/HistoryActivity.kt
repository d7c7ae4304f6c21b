/*
 * Reads the stored history once in initViews and lists it through BaseAdapter, which takes the
 * records, the row binding's inflate and a lambda that fills each row. The empty-state text shows
 * only when that list is empty, and the back icon just finishes the screen.
 */
package uni.UNI100A807.cdmd.dmdc.game

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.base.BaseActivity
import uni.UNI100A807.cdmd.dmdc.base.BaseAdapter
import uni.UNI100A807.cdmd.dmdc.databinding.ActivityHistoryBinding
import uni.UNI100A807.cdmd.dmdc.databinding.ItemGameHistoryBinding
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

/**
 * The saved records of all modes, in the order they are stored. With none, a plain message shows
 * instead.
 */
class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    override fun initViews() {
        val records = mmkv.gameHistoryRecords
        binding.tvHistoryDesc.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        // One formatter is built here and captured by the row lambda, so all rows share it; it
        // formats in the device's locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = BaseAdapter(
            records,
            ItemGameHistoryBinding::inflate,
        ) { item, record, _ ->
            item.tvScore.text = getString(R.string.history_score, record.score)
            item.tvMeta.text = getString(R.string.history_mode, record.modeName) + "  " +
                getString(R.string.history_duration, record.duration)
            item.tvDate.text = dateFormat.format(Date(record.timestamp))
        }
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
    }
}
