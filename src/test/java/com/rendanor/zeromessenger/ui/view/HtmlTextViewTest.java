/*
 * Sets markup on a newly built HtmlTextView and checks that the tags are stripped from the shown
 * text while their styling stays as spans.
 */
package com.rendanor.zeromessenger.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtmlTextViewTest {

    @Test
    public void markupIsShownAsStyledTextWithoutTags() {
        HtmlTextView view = new HtmlTextView(RuntimeEnvironment.getApplication());
        view.setHtmlText("<b>Ann</b> is typing");

        CharSequence shown = view.getText();
        assertEquals("Ann is typing", shown.toString());
        StyleSpan[] bold = ((Spanned) shown).getSpans(0, shown.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // The single bold span ends at 3, the length of "Ann", so it covers the name and nothing
        // of " is typing".
        assertTrue(((Spanned) shown).getSpanEnd(bold[0]) == 3);
    }
}
