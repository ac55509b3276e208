/*
 * Static binding helpers copy each shared control's view model onto its Android view and wire the
 * view's events back to that model. Clicks call the model's onRefresh, switch changes call toggle,
 * and typed text and keyboard actions go through one TextFieldWatcher per field. Text fields keep
 * their watcher in a weak map keyed by the view, so binding the same view again only swaps the
 * model that watcher talks to. Icons become drawables through drawableOf, which the image bindings
 * share.
 */
package com.mibenor.sendsecure.ui.common;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressState;
import com.mibenor.sendsecure.b.k.viewmodel.ReturnKeyType;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.ui.safebox.DownloadProgressView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.WeakHashMap;

/**
 * Applies the view models of the shared controls (labels, text fields, buttons, images, switches,
 * progress) to their views; the bindings call these from executeBindings. A null view model leaves
 * the view as it is.
 */
public final class BindingAdapters {

    /**
     * The watcher of each bound text field, so that rebinding hands it the new view model instead of
     * adding a second watcher.
     */
    private static final WeakHashMap<TextView, TextFieldWatcher> textWatchers = new WeakHashMap<>();

    private BindingAdapters() {
    }

    public static void bindLabelViewModel(TextView view, LabelState label) {
        if (label == null) {
            return;
        }
        // Markdown is rendered only when the label asks for it and has text; a null text is set as
        // it is, which leaves the view empty.
        view.setText(label.isMarkdown() && label.getText() != null ? markdown(label.getText()) : label.getText());
        // Hidden labels use GONE, so they take no room in the layout.
        view.setVisibility(label.isHidden() ? View.GONE : View.VISIBLE);
    }

    /**
     * A Markdown label's text with its marks (bold, code) rendered as styles instead of shown.
     */
    private static CharSequence markdown(String text) {
        // Markdown becomes HTML through commonmark, then styled text through Html.fromHtml in
        // compact mode; the paragraph markup can leave line breaks at the end, which the loop
        // below trims. For example "**Hi**" comes back as a bold "Hi" with a break after it, and
        // only the bold "Hi" is returned.
        CharSequence styled = Html.fromHtml(HtmlRenderer.builder().build().render(Parser.builder().build().parse(text)), Html.FROM_HTML_MODE_COMPACT);
        int end = styled.length();
        // Steps back over trailing whitespace only; a result that is all whitespace ends at length
        // 0.
        while (end > 0 && Character.isWhitespace(styled.charAt(end - 1))) {
            end--;
        }
        return styled.subSequence(0, end);
    }

    public static void bindTextFieldViewModel(EditText view, TextFieldViewModel field) {
        if (field == null) {
            return;
        }
        // The first binding of a view creates its watcher and registers it as both text and
        // editor-action listener; later bindings reuse it, so the view never gets two watchers.
        TextFieldWatcher watcher = textWatchers.get(view);
        if (watcher == null) {
            watcher = new TextFieldWatcher();
            textWatchers.put(view, watcher);
            view.addTextChangedListener(watcher);
            view.setOnEditorActionListener(watcher);
        }
        // Pointing the watcher at the current model makes typing after a rebind update the new
        // model, not the old one.
        watcher.field = field;
        String text = field.getText() == null ? "" : field.getText();
        // Text is set only when it differs, so the cursor stays where the user left it while
        // typing; when it is set, afterTextChanged sees text equal to the model's and does not
        // hand it back. A null model text counts as empty.
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
            // After the model changes the text, the cursor goes to the end of the new text.
            view.setSelection(text.length());
        }
        // A TextInputLayout draws the placeholder as its label, which the binding sets.
        if (!(view.getParent() != null && view.getParent().getParent() instanceof TextInputLayout)) {
            view.setHint(field.getPlaceholderText());
        }
        view.setEnabled(!field.isDisabled());
        // A null or unmapped return key type leaves the IME action unspecified.
        view.setImeOptions(imeAction(field.getReturnKeyType()));
        // Focus is requested on every binding for as long as the model's flag is set.
        if (field.isFocusRequested()) {
            view.requestFocus();
        }
    }

    public static void bindButtonViewModel(View view, BaseViewModel button) {
        if (button == null) {
            return;
        }
        // Only views that show text get the button's text; unlike bindViewToButtonViewModel, this
        // leaves visibility alone.
        if (view instanceof TextView) {
            ((TextView) view).setText(button.getText());
        }
        bindClick(view, button);
    }

    public static void bindTextViewToButtonViewModel(TextView view, BaseViewModel button) {
        if (button == null) {
            return;
        }
        view.setText(button.getText());
        bindViewToButtonViewModel(view, button);
    }

    public static void bindViewToButtonViewModel(View view, BaseViewModel button) {
        if (button == null) {
            return;
        }
        view.setVisibility(button.isHidden() ? View.GONE : View.VISIBLE);
        bindClick(view, button);
    }

    public static void bindImageButtonViewModel(ImageView view, BaseViewModel button) {
        if (button == null) {
            return;
        }
        // The image comes from the button's action icon; a null action clears the image.
        bindImageResource(view, button.getAction());
        bindViewToButtonViewModel(view, button);
    }

    public static void bindImageViewModel(ImageView view, ImageViewModelContract image) {
        if (image == null) {
            return;
        }
        bindImageResource(view, image.getImageResource());
        view.setVisibility(image.isHidden() ? View.GONE : View.VISIBLE);
    }

    public static void bindIcon(ImageView view, Icon icon) {
        bindImageResource(view, icon);
    }

    public static void bindImageResource(ImageView view, Icon icon) {
        // A null icon clears the image and never reaches drawableOf.
        if (icon == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(drawableOf(icon));
        }
    }

    public static void bindSwitchViewModel(CompoundButton view, final SwitchViewModelBase toggle) {
        if (toggle == null) {
            return;
        }
        // The old listener is removed first so that setChecked below, driven by the model, is not
        // reported back as a user toggle.
        view.setOnCheckedChangeListener(null);
        view.setText(toggle.getText());
        view.setChecked(toggle.isOn());
        view.setEnabled(toggle.isEnabled());
        view.setVisibility(toggle.isHidden() ? View.GONE : View.VISIBLE);
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a state that differs from the model calls toggle, so a check that already
                // matches does nothing.
                if (isChecked != toggle.isOn()) {
                    toggle.toggle();
                }
            }
        });
    }

    public static void bindCheckBoxToSwitchViewModel(CompoundButton view, SwitchViewModelBase toggle) {
        bindSwitchViewModel(view, toggle);
    }

    public static void bindProgressViewModel(DownloadProgressView view, ProgressState progress) {
        if (progress == null) {
            return;
        }
        view.setHidden(progress.isHidden());
        // A null progress shows as 0.
        view.setProgress(progress.getProgress() == null ? 0f : progress.getProgress());
    }

    public static void bindStatusBackground(ConstraintLayout view, Safebox.SafeboxStatus status) {
        // Closed safeboxes and those whose content was deleted get the uneditable colour; any
        // other status, null included, gets white.
        boolean inactive = status == Safebox.SafeboxStatus.CLOSED || status == Safebox.SafeboxStatus.CONTENT_DELETED;
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), inactive ? R.color.uneditableItem : R.color.white));
    }

    private static void bindClick(View view, final BaseViewModel button) {
        // The enabled state is read from the model on every binding, and the click listener is
        // replaced each time; a click calls the model's onRefresh.
        view.setEnabled(button.isEnabled());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.onRefresh();
            }
        });
    }

    private static int imeAction(ReturnKeyType returnKeyType) {
        if (returnKeyType == null) {
            return EditorInfo.IME_ACTION_UNSPECIFIED;
        }
        switch (returnKeyType) {
            case GO:
                return EditorInfo.IME_ACTION_GO;
            case SEARCH:
                return EditorInfo.IME_ACTION_SEARCH;
            case DONE:
                return EditorInfo.IME_ACTION_DONE;
            case NEXT:
                return EditorInfo.IME_ACTION_NEXT;
            default:
                return EditorInfo.IME_ACTION_UNSPECIFIED;
        }
    }

    /** The placeholder art of each icon; menus show an icon-only button's item with it. */
    public static int drawableOf(Icon icon) {
        // Several icons share one drawable: for example ADD_ROW_ICON, ADDED_ROW_ICON and
        // SAFEBOX_CREATE_ICON all give ic_add, and any icon not listed gets ic_icon.
        switch (icon) {
            case ADD_ROW_ICON:
            case ADDED_ROW_ICON:
            case SAFEBOX_CREATE_ICON:
                return R.drawable.ic_add;
            case ATTACHMENT_ICON:
                return R.drawable.ic_attach;
            case CANCEL_ATTACHMENT_ICON:
            case REMOVE_ATTACHMENT_ICON:
            case REMOVE_ROW_ICON:
                return R.drawable.ic_stop;
            case CLOSE_BAR_BUTTON_ICON:
                return R.drawable.ic_close_white_24dp;
            case ACTION_OVERFLOW_BUTTON_ICON:
            case CONFIGURE_BAR_BUTTON_ICON:
                return R.drawable.ic_bar_button;
            case SAFEBOX_FOLLOW:
                return R.drawable.ic_follow;
            case SAFEBOX_UNFOLLOW:
                return R.drawable.ic_unfollow;
            default:
                return R.drawable.ic_icon;
        }
    }

    /**
     * Hands what the user types, and the keyboard's action key, to the bound text field's view
     * model; text the binding itself sets is the model's already and is not handed back.
     */
    private static final class TextFieldWatcher implements TextWatcher, TextView.OnEditorActionListener {
        /**
         * The model this watcher writes to; bindTextFieldViewModel replaces it on each binding.
         */
        TextFieldViewModel field;

        /**
         * The keyboard's action key (go, search, next) is the field's focus request, which the
         * presenters take as "submit" or "move on".
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
            if (field != null) {
                field.requestFocus();
            }
            // The action is consumed only when a model is bound; otherwise the platform's default
            // handling runs.
            return field != null;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Text equal to the model's, such as text the binding has just set, is not passed
            // back, which keeps setting and notifying from looping.
            if (field != null && !text.equals(field.getText())) {
                field.setInputText(text);
            }
        }
    }
}
