/*
 * Builds and shows the edit-profile bottom sheet each time it is invoked, wiring every input of
 * the activity's editProfileDialogCard. It resets the card's dialog view and interests, then fills
 * the interest chips from the bundled category_details asset. It sets the birth-date text from a
 * calendar adjusted by ViewUtils.subtractEighteenYears, hooks the date field to a picker and loads
 * state names into the spinner. The confirm button goes to submitProfileEdit with an
 * EditProfileSubmitListener. The card is shared state that every listener made here writes back
 * into, and the sheet is shown only after all of it is wired.
 */
package com.drabetia.profile.details

import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.categories.AvailableCategory
import app.common.IndianStatesLoader
import app.dialog.SingleActionDialogView
import android.app.DatePickerDialog
import app.profile.ui.BottomSheetExpander
import app.profile.ui.CategoryCheckedListener
import app.profile.ui.ShowDatePickerAction
import app.profile.ui.SpinnerSelectionListener
import app.text.DatePickerTouchListener
import app.text.ViewUtils
import app.profile.ui.submitProfileEdit
import ui.recycler.SpinnerItemAdapter
import com.drabetia.common.ui.spinner_text.SpinnerTextView
import com.drabetia.prod.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import java.io.IOException
import java.util.Calendar

/**
 * Being a () -> Unit lets ProfileActivity pass an instance straight to the profile screen as its
 * addProfileInformation callback.
 */
class EditProfileDialogBuilder(private val activity: ProfileActivity) : () -> Unit {
    override operator fun invoke() {
        // One submit listener per opening; it holds the activity, so submissions use the
        // activity's current view model.
        val submitListener = EditProfileSubmitListener(activity)
        val sheetDialog =
            activity.editProfileDialogCard.bottomSheetDialog
                .apply {
                    setContentView(activity.editProfileDialogCard.binding.root)
                    setOnShowListener(BottomSheetExpander.instance)
                }
        // A fresh SingleActionDialogView replaces any earlier one on every opening.
        activity.editProfileDialogCard.viewModel = SingleActionDialogView(activity.editProfileDialogCard.context)
        // Interests and chips are cleared before rebuilding, so reopening the sheet neither
        // duplicates chips nor keeps old selections.
        activity.editProfileDialogCard.interests.clear()
        (activity.editProfileDialogCard.binding.chipgroupMyInterest as ChipGroup).removeAllViews()
        // A failed asset read is only printed; the JSON text then becomes null.
        val categoryDetailsJson = try {
            activity.editProfileDialogCard.context.applicationContext.assets.open("category_details")
                .bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // Adds one checkable chip per parsed category, in the order the asset lists them.
        val availableCategories =
            Gson().fromJson<AvailableCategory>(
                categoryDetailsJson, AvailableCategory::class.java
            ).availableCategories.forEach { category ->
                (activity.editProfileDialogCard.binding.chipgroupMyInterest as ChipGroup).addView(
                    Chip(activity.editProfileDialogCard.context).apply {
                        text = category.title
                        isCheckedIconVisible = false
                        isCheckable = true
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        chipBackgroundColor = AppCompatResources.getColorStateList(
                            context,
                            R.color.light_grey
                        )
                        // Each chip gets its own listener holding the chip, the card and its
                        // category, so a check change is tied to that one category.
                        setOnCheckedChangeListener(
                            CategoryCheckedListener(
                                this,
                                activity.editProfileDialogCard,
                                category
                            )
                        )
                    }
                )
            }
        // The field shows this calendar's date before the user picks anything.
        val selectedCalendar =
            Calendar.getInstance().apply {
                ViewUtils.subtractEighteenYears(this)
            }
        activity.editProfileDialogCard.setDateText(selectedCalendar)
        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                // DateSetListener's profile case (mode 1)
                activity.editProfileDialogCard.calendar.set(year, month, dayOfMonth)
                // The picked date goes into the card's own calendar, not selectedCalendar, and the
                // card is then notified through onDateChanged.
                activity.editProfileDialogCard.onDateChanged(null)
            }

        (
                activity.editProfileDialogCard.binding.editDob as AppCompatEditText).setOnTouchListener(
            DatePickerTouchListener(
                activity.editProfileDialogCard.binding.editDob,
                ShowDatePickerAction(
                    activity.editProfileDialogCard,
                    onDateSetListener
                )
            )
        )
        // Spinner selections reach the card through SpinnerSelectionListener.
        val adapter = SpinnerItemAdapter().apply {
            listener =
                SpinnerSelectionListener(activity.editProfileDialogCard)
        }

        val list = IndianStatesLoader.loadIndianStates(activity.editProfileDialogCard.context).states.map { it.name }
        // Items are cleared first so repeated openings do not append the states again;
        // notifyDataSetChanged then publishes the new list.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
        (activity.editProfileDialogCard.binding.editState as SpinnerTextView).setAdapter(adapter)

        (activity.editProfileDialogCard.binding.confirmButton as Button).setOnClickListener {
            // MultiClickListener's edit-profile case (kind 3)
            activity.editProfileDialogCard.submitProfileEdit(submitListener)
        }

        // Shown last, once every listener and list is in place.
        sheetDialog.show()
    }

}
