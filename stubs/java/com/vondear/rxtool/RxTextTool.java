/* Stand-in replacement for RxTool's RxTextTool (com.vondear RxTool, not served by the registry): builds styled text span by span. */
package com.vondear.rxtool;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class RxTextTool {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /** Each setter styles the current piece; append starts a new piece. */
    public static class Builder {
        private final SpannableStringBuilder out = new SpannableStringBuilder();
        private CharSequence text;
        private boolean bold, underline;
        private Layout.Alignment align;
        private String url;

        Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder append(CharSequence text) {
            flush();
            this.text = text;
            return this;
        }

        public void into(TextView textView) {
            flush();
            // When any piece has a URL, this stub turns on link clicks itself; with RxTool the
            // caller sets LinkMovementMethod on the TextView.
            if (out.getSpans(0, out.length(), URLSpan.class).length > 0) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(out);
        }

        private void flush() {
            int start = out.length();
            out.append(text == null ? "" : text);
            int end = out.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (bold) out.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            if (underline) out.setSpan(new UnderlineSpan(), start, end, flag);
            if (align != null) out.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            if (url != null) out.setSpan(new URLSpan(url), start, end, flag);
            text = null;
            bold = underline = false;
            align = null;
            url = null;
        }
    }
}
