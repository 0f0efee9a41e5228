package cn.zalnolin.carstore.data.entity;

/**
 * EventBus event: type tells the listeners what to reload; content carries text for some types
 * (6: the scanned invite "kind_id_inviteId").
 */
public class RefreshEvent {
    private int type;
    private String content;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public RefreshEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
