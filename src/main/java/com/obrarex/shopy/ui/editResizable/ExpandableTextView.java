/*
 * A text view that, after layout, cuts its text to a line limit and appends a clickable "see more"
 * label, or shows the whole text with a "see less" label. initViews keeps the full text in the
 * view's tag and registers a one-shot layout listener. That listener rebuilds the shown text from
 * the layout's line ends. Clicking the label restores the tagged text, flips maxLine and
 * isViewMore, and calls initViews again so the next layout pass rebuilds the text.
 */
package com.obrarex.shopy.ui.editResizable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.obrarex.shopy.R;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * Set by each constructor; it is read only for the label color.
     */
    private Context context;
    /**
     * Line limit while collapsed; a "see less" click resets maxLine to this.
     */
    private static int MAX_LINES = 2;
    /**
     * Expanded marker: with maxLine at -1 no line count fits and the middle branch needs
     * isViewMore, so the last branch shows all text plus "see less".
     */
    private static int UNLIMITED_LINES = -1;
    private int maxLine = 2;
    /**
     * True while collapsed; it picks the "see more" label and enables the cutting branch.
     */
    private boolean isViewMore = true;
    private TextView textView;

    public ExpandableTextView(Context context) {
        super(context);
        this.context = context;
        this.textView = this;
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.textView = this;
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.textView = this;
        initViews();
    }

    public void initViews() {
        // Empty text returns before anything is set up, so a view whose text is set later gets no
        // label unless initViews runs again.
        if (textView.getText().toString().isEmpty()) {
            return;
        }
        // The full text is stored only once, because later passes see text that already carries a
        // label.
        if (textView.getTag() == null) {
            this.textView.setTag(this.textView.getText());
        }
        this.textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_pro_display_regular));
        this.textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that the setText calls below, which cause new layouts, do not
                // run this listener again.
                ExpandableTextView.this.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                String expandText, collapseText = "";
                int lineEndIndex;
                int lineCount = ExpandableTextView.this.textView.getLayout().getLineCount();
                if (isViewMore == true)
                    expandText = getContext().getString(R.string.see_more);
                else
                    expandText = getContext().getString(R.string.see_less);
                // The text fits, so it is shown as is, and since lineCount is not above maxLine no
                // span is added.
                if (lineCount <= maxLine) {
                    lineEndIndex = ExpandableTextView.this.textView.getLayout().getLineEnd(ExpandableTextView.this.textView.getLayout().getLineCount() - 1);
                    collapseText = ExpandableTextView.this.textView.getText().subSequence(0, lineEndIndex).toString();
                } else if (isViewMore == true && maxLine > 0 && ExpandableTextView.this.textView.getLineCount() >= maxLine) {
                    // Example: maxLine 2, line two ends at index 80 and the label has 9 chars, so
                    // 80 - 9 + 1 = 72 chars are kept, then a space and the label.
                    lineEndIndex = ExpandableTextView.this.textView.getLayout().getLineEnd(maxLine - 1);
                    collapseText = ExpandableTextView.this.textView.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else {
                    lineEndIndex = ExpandableTextView.this.textView.getLayout().getLineEnd(ExpandableTextView.this.textView.getLayout().getLineCount() - 1);
                    collapseText = ExpandableTextView.this.textView.getText().subSequence(0, lineEndIndex) + " " + expandText;
                }
                ExpandableTextView.this.textView.setText(collapseText);
                ExpandableTextView.this.textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Only cut or expanded text gets a clickable label.
                if (lineCount > maxLine) {
                    ExpandableTextView.this.textView.setText(addClickablePartTextViewResizable(expandText), BufferType.SPANNABLE);
                }
                ExpandableTextView.this.textView.setSelected(true);
            }
        });
    }

    /**
     * Makes the trailing "see more" / "see less" label clickable; a click toggles
     * between the collapsed and the full text.
     */
    private SpannableStringBuilder addClickablePartTextViewResizable(final String expandText) {
        String mainText = this.textView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(mainText);

        // indexOf finds the first match, so if the body already holds the label string, the span
        // starts at that earlier spot.
        if (mainText.contains(expandText)) {
            ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ExpandableTextView.this.textView.setLayoutParams(ExpandableTextView.this.textView.getLayoutParams());
                                // Puts back the full text from the tag before initViews cuts it
                                // again.
                                ExpandableTextView.this.textView.setText(ExpandableTextView.this.textView.getTag().toString(), BufferType.SPANNABLE);
                                ExpandableTextView.this.textView.invalidate();
                                // maxLine is chosen from the old flag before it flips: collapsed
                                // gives -1, expanded gives 2.
                                maxLine = isViewMore ? UNLIMITED_LINES : MAX_LINES;
                                isViewMore = !isViewMore;
                                initViews();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The label is drawn without underline, in charcoal grey and bold.
                                ds.setUnderlineText(false);
                                ds.setColor(context.getResources().getColor(R.color.charcoalGrey));
                                ds.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_pro_display_bold));
                            }
                        }, mainText.indexOf(expandText), mainText.length(), 0
            );
        }
        return ssb;
    }
}
