package com.jalrovan.mumu.module.unread;

/**
 * 未读角标类型. label is the count's name in the server's unread object, key the name of the text
 * it may carry along (the activity centre's picture, say); a type's badge also counts its
 * children's, so a footer tab lights up for anything new beneath it.
 */
public enum UnreadTabType {
    zone(null), plaza(null), center(null), event(null),
    my_topic(zone),
    event_awardlist(plaza), plane_free(null),
    girlpursue(center), giftandprovid(center), lucky(center), surprise(center), mypursue(center),
    go_pursue(center), wallet(center), gift(center), visit(center), fans(center), account(center),
    myaward(center), can_addLucky(center),
    pursue_nodeal(mypursue),
    mumuid(account), bindphone(account),
    mark_dynamic(null);

    public final String label;
    public final String key;
    public final UnreadTabType parent;

    UnreadTabType(UnreadTabType parent) {
        this.label = name();
        this.key = "unread_" + name();
        this.parent = parent;
    }
}
