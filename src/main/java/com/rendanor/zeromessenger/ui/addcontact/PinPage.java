/*
 * Shows an invitation PIN as plain text with an optional description line below it, both taken
 * from the inflated view_pin_page layout. setCodeData only forwards to setCode, so the two set the
 * same text.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;

/** The PIN tab of an invitation: the code to type in, and a line about it. */
public class PinPage extends LinearLayout {

  private final TextView codeView;
  private final TextView descriptionView;

  public PinPage(Context context) {
    this(context, null);
  }

  public PinPage(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // attachToRoot true puts the layout's views inside this LinearLayout, which is why
    // findViewById on this finds them on the next lines.
    LayoutInflater.from(context).inflate(R.layout.view_pin_page, this, true);
    codeView = (TextView) findViewById(R.id.text);
    descriptionView = (TextView) findViewById(R.id.description);
  }

  public void setCode(String pin) {
    codeView.setText(pin);
  }

  public void setCodeData(String pin) {
    setCode(pin);
  }

  /** null hides the line. */
  public void setCodeDescription(String description) {
    descriptionView.setText(description);
    // Visibility follows null only: an empty string keeps the line visible but blank.
    descriptionView.setVisibility(description == null ? View.GONE : View.VISIBLE);
  }
}
