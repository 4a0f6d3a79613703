/*
 * Holds a card expiry date as a year and a zero-based month, and shows it in the text box as the
 * locale's short date for the first day of that month. Changes come either from reset, which sets
 * the current month, or from a date picker dialog opened by showDatePickerDialog. The dialog
 * fragment keeps a direct reference to the view, opens at the stored month and offers that month
 * up to the same month four years later. It hides the day column and writes the picked year and
 * month back through setDate. For autofill, the view reports itself as a date field.
 */
package com.valrivex.sdk.controls;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valrivex.sdk.R;

import java.util.Calendar;
import java.util.Date;

public class CreditCardExpirationDatePickerView extends AppCompatEditText  {

    /**
     * Shared scratch calendar that getCalendar, reset and the dialog all overwrite, so a Calendar
     * returned by getCalendar only stays valid until the next call.
     */
    private final Calendar mTempCalendar = Calendar.getInstance();

    private static final int CC_EXP_YEARS_COUNT = 5;

    /**
     * Starts at the year and month of construction time, but no text is shown until setDate or
     * reset runs.
     */
    private int mYear = mTempCalendar.get(Calendar.YEAR);
    /**
     * Zero-based, as in Calendar.MONTH, so 0 is January.
     */
    private int mMonth = mTempCalendar.get(Calendar.MONTH);

    public CreditCardExpirationDatePickerView(Context context) {
        this(context, null);
    }

    public CreditCardExpirationDatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditCardExpirationDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Calendar getCalendar() {
        // Clearing first drops the hour and minute left by reset, so the result is midnight on the
        // 1st in the default time zone.
        mTempCalendar.clear();
        mTempCalendar.set(Calendar.YEAR, mYear);
        mTempCalendar.set(Calendar.MONTH, mMonth);
        mTempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        return mTempCalendar;
    }

    private void setDate(int year, int month) {
        mYear = year;
        mMonth = month;
        Date mDate = new Date(getCalendar().getTimeInMillis());
        java.text.DateFormat mDateFormat = DateFormat.getDateFormat(getContext());
        // The shown text includes a day, which is always 1.
        this.setText(mDateFormat.format(mDate));
    }

    public void reset() {
        final long now = System.currentTimeMillis();
        mTempCalendar.setTimeInMillis(now);
        // Only the year and month of the current time are kept; getCalendar then overwrites the
        // scratch calendar again.
        setDate(mTempCalendar.get(Calendar.YEAR), mTempCalendar.get(Calendar.MONTH));
    }

    public void showDatePickerDialog(FragmentManager mFragmentManager) {
        DatePickerFragment newFragment = new DatePickerFragment();
        // Assigned before show so that onCreateDialog, which runs later, can read the stored month
        // and write the result back.
        newFragment.mParent = this;
        newFragment.show(mFragmentManager, "datePicker");
    }

    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        private CreditCardExpirationDatePickerView mParent;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Rebuilt by the system (after a rotation), the picker has no field to set and closes.
            if (mParent == null) {
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(
                    getActivity(),
                    R.style.CustomDatePickerDialogTheme,
                    this,
                    mParent.mYear,
                    mParent.mMonth,
                    1);

            DatePicker mDatePicker = mDatePickerDialog.getDatePicker();
            Calendar mMinDate = mParent.getCalendar();
            mDatePicker.setMinDate(mMinDate.getTimeInMillis());
            // The same calendar object is reused after the minimum is taken. For example, stored
            // March 2024 gives a minimum of 1 March 2024 and a maximum of 1 March 2028 (2024 + 5 -
            // 1), so no month earlier than the current value can be chosen.
            mMinDate.set(Calendar.YEAR, mParent.mYear + CC_EXP_YEARS_COUNT - 1);
            mDatePicker.setMaxDate(mMinDate.getTimeInMillis());

            // Hide day of months
            mDatePicker.findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The day argument is ignored; setDate stores only the year and month.
            mParent.setDate(year, month);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public int getAutofillType() {
        return AUTOFILL_TYPE_DATE;
    }

}
