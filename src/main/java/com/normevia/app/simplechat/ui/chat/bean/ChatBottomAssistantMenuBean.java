package com.normevia.app.simplechat.ui.chat.bean;

/**
 * A button of the assistant chat's bottom menu (api/assistant/assistant_menu).
 */
public class ChatBottomAssistantMenuBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
