/*
 * Shows the list of giveaways and walks the user through joining one. On creation it asks the view
 * model for all giveaways, and the list observer hands them to GiveawaysAdapter. Tapping a row
 * opens InProgressBottomSheet, then InstructionsBottomSheet, which requests a share link. The link
 * observer opens a share chooser, and the chooser's return calls joinGiveaway. A successful join
 * shows a sheet that reloads the list. currentGiveaway carries the chosen giveaway across these
 * steps and across activity recreation.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.databinding.FragmentGiveawaysBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiveawaysActivity : AppCompatActivity() {
    private lateinit var binding: FragmentGiveawaysBinding
    /**
     * Set by openParticipateBottomSheet and restored from saved state on recreation; the
     * share-link observer and onActivityResult read it, so both assume a participate sheet was
     * opened first.
     */
    private lateinit var currentGiveaway: Giveaway
    /**
     * Created lazily on first use; each request shows it and the matching observer dismisses or
     * hides it.
     */
    private val progress: AlertDialog by lazy { customProgressBarDialog(this) }
    internal val giveawaysViewModel by viewModel<GiveawaysViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the chosen giveaway lets onActivityResult still join the right one if the
        // activity was recreated while the share chooser was open.
        savedInstanceState?.getSerializable("currentGiveaway")?.let { currentGiveaway = it as Giveaway }
        binding = FragmentGiveawaysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener{
            finish()
        }
        // Observers are attached before the first request so the list observer is in place to
        // dismiss the progress dialog shown next.
        observeViewModel()
        progress.show()
        giveawaysViewModel.getAllGiveaways()
    }

    private fun observeViewModel() {
        giveawaysViewModel.giveawaysLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { giveawayList ->
                progress.dismiss()
                // Drops canceled giveaways and appends last week's completed ones after the rest;
                // statuses [in_progress, canceled] plus two completed give three rows, with the
                // in_progress one first.
                val finalList = giveawayList.data.listGiveaways.filter {
                    it.status != "canceled"
                }.toMutableList().apply {
                    this.addAll(giveawayList.data.lastWeeksCompleted)
                }
                binding.rvGiveawaysList.apply {
                    layoutManager = LinearLayoutManager(this@GiveawaysActivity, LinearLayoutManager.VERTICAL, false)
                    // The user id comes from the launching intent, or an empty string when absent;
                    // the adapter compares it with the creator and participants to mark rows
                    // already joined.
                    adapter = GiveawaysAdapter(
                        finalList,
                        intent.getStringExtra("userId") ?: ""
                    ) { giveaway ->
                        InProgressBottomSheet {
                            openParticipateBottomSheet(giveaway)
                        }.apply {
                            // The sheet receives the tapped giveaway under the key "winner"; its
                            // callback starts the participate flow for that same giveaway.
                            arguments = Bundle().apply { putSerializable("winner", giveaway) }
                        }.show(supportFragmentManager, "InProgressBottomSheet")
                    }
                }
            }
        }
        giveawaysViewModel.shareLink.observe(this) {
            // The progress dialog is hidden before the event check, so a repeated delivery also
            // clears it.
            progress.hide()
            it.getContentIfNotHandled()?.let { link ->
                var finalText = ""
                // Reads currentGiveaway, so openParticipateBottomSheet must have run before a link
                // arrives.
                finalText += "Participá conmigo en la rifa de este producto ${currentGiveaway.productName} en Shopy.Social"
                finalText += "\n\n\n"
                finalText += "Únete a la rifa en este link. $link"
                finalText += " "
                finalText += "\n\n\n\n"
                finalText += "¿Qué es Shopy? Es la nueva aplicación que permite a las personas unirse en grupos para comprar más barato los productos."
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, finalText)
                // Request code 1 is the value onActivityResult matches to start the join.
                startActivityForResult(
                    Intent.createChooser(sendIntent, getString(R.string.send_to)),
                    1
                )
            }
        }
        giveawaysViewModel.joinGiveawayDetailLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { join ->
                progress.dismiss()
                // Reloading the list after success lets the adapter show the "En proceso" state
                // for the joined giveaway. A refused join comes as a response without data.
                if (join.data != null) ParticipatingSuccessBottomSheet { giveawaysViewModel.getAllGiveaways() }.show(supportFragmentManager, "ParticipatingSuccessBottomSheet")
            }
        }
    }

    /**
     * Stores the giveaway first so the share text and the later join use it; the link is requested
     * only when the instructions sheet calls back.
     */
    private fun openParticipateBottomSheet(giveaway: Giveaway){
        currentGiveaway = giveaway
        InstructionsBottomSheet {
            progress.show()
            giveawaysViewModel.generateShareLink(
                ShareBody(
                "?giveawayId=${giveaway.id}",
                giveaway.productName,
                giveaway.productName,
                giveaway.productImage
                )
            )
        }.show(supportFragmentManager, "InstructionsBottomSheet")
    }

    override fun onDestroy() {
        // Recycles the rows, which stops their countdowns.
        binding.rvGiveawaysList.adapter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only once set, because reading an unset lateinit property throws.
        if (::currentGiveaway.isInitialized) outState.putSerializable("currentGiveaway", currentGiveaway)
    }

    // Joining the giveaway happens once the share chooser returns
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so the join is sent whatever result the chooser
        // returns, including a dismissed chooser.
        if (requestCode == 1) {
            try {
                progress.show()
                // An exception here, such as reading currentGiveaway before it was set, is caught,
                // and no join is sent.
                giveawaysViewModel.joinGiveaway(currentGiveaway.id)
            } catch (e: Exception) {}
        }
    }
}
