package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lantanix.aldhikr.walduea.albadr.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An extension of {@link AppCompatTextView} that supports line height.
 * <p>
 * To modify line height, add {@code lineHeight} attribute in the TextAppearance style. {@code
 * lineHeight} should be a dimension or a theme attribute reference to a dimension.
 */
public final class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs) {
    // The context is wrapped with the theme overlay before the superclass stores it, and the
    // argument is then replaced by getContext(), so every later theme lookup uses the wrapped
    // context.
    super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
    context = getContext();

    // If textAppearanceLineHeightEnabled==false, do not use line height.
    if (!MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      return;
    }

    // Line height set directly on the view is left as it is; otherwise take it from the text appearance.
    android.content.res.Resources.Theme theme = context.getTheme();
    TypedArray a =
        theme.obtainStyledAttributes(
            attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
    // A result of -1 means neither line height is set on the view or its style, so only then is
    // the text appearance consulted.
    int lineHeight = resolveLineHeight(context, a,
        R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
    a.recycle();

    if (lineHeight == -1) {
      a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
      // -1 means no text appearance, which ends the lookup.
      int textAppearanceResId = a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
      a.recycle();
      if (textAppearanceResId != -1) {
        a = theme.obtainStyledAttributes(
            textAppearanceResId, R.styleable.MaterialTextAppearance);
        lineHeight = resolveLineHeight(getContext(), a,
            R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        a.recycle();

        // Negative means the appearance gives no line height either; 0 is still applied.
        if (lineHeight >= 0) {
          setLineHeight(lineHeight);
        }
      }
    }
  }

  @Override
  public final void setTextAppearance(Context context, int resid) {
    // The superclass applies the appearance first, so a line height from the same style is set
    // after it.
    super.setTextAppearance(context, resid);

    // If textAppearanceLineHeightEnabled==false, do not use line height.
    if (!MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      return;
    }

    TypedArray a =
        context
            .getTheme()
            .obtainStyledAttributes(
                resid, R.styleable.MaterialTextAppearance);
    int lineHeight = resolveLineHeight(getContext(), a,
        R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
    a.recycle();

    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  /**
   * Tries the indices in order and returns the first size that is 0 or more, or -1 when none is
   * set or no index is given.
   */
  public static int resolveLineHeight(
      Context context, TypedArray attributes, int... attributeIndices) {
    int lineHeight = -1;
    for (int i = 0; i < attributeIndices.length && lineHeight < 0; ++i) {
      int index = attributeIndices[i];
      TypedValue value = new TypedValue();

      // A theme attribute reference keeps its attribute id in data, resolved against the current
      // theme.
      if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray referenceAttributes =
            context.getTheme().obtainStyledAttributes(new int[] {value.data});
        lineHeight = referenceAttributes.getDimensionPixelSize(0, -1);
        referenceAttributes.recycle();
      } else {
        lineHeight = attributes.getDimensionPixelSize(index, -1);
      }
    }
    return lineHeight;
  }
}
