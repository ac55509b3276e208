/*
 * Data holder for a killswitch response: the action, the message and the dialog buttons, each with
 * a type, label and store URL. Each is* check compares action with one constant, so a null action
 * makes all three false, which KillswitchManager treats as not OK and shows a dialog for.
 */
package com.dralanor.gokillswitch.internal;

import com.dralanor.gokillswitch.ButtonType;
import com.dralanor.gokillswitch.KillswitchAction;

import java.util.List;

public class KillswitchInfo {
    /**
     * A button's type decides its slot in KillswitchDialog: CANCEL becomes the negative button,
     * URL the positive one.
     */
    public static class Button {
        private ButtonType type;
        private String url;
        private String label;

        public ButtonType getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getLabel() {
            return label;
        }

        public boolean isUrl() {
            return type == ButtonType.URL;
        }

        public boolean isCancel() {
            return type == ButtonType.CANCEL;
        }

        public void setType(ButtonType type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    private KillswitchAction action;

    /**
     * May be null; KillswitchDialog then shows the message with no buttons.
     */
    private List<Button> buttons;

    private String message;

    public KillswitchAction getAction() {
        return action;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public String getMessage() {
        return message;
    }

    public boolean isAlert() {
        return action == KillswitchAction.ALERT;
    }

    public boolean isKill() {
        return action == KillswitchAction.KILL;
    }

    public boolean isOk() {
        return action == KillswitchAction.OK;
    }

    public void setAction(KillswitchAction action) {
        this.action = action;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
