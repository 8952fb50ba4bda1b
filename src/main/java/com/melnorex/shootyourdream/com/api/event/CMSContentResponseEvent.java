/*
 * Response event holding a page's content as a String, which is null until setPageContent is
 * called.
 */
package com.melnorex.shootyourdream.com.api.event;

public class CMSContentResponseEvent extends BaseResponseEvent {
    private String pageContent;

    public String getPageContent() {
        return pageContent;
    }

    public CMSContentResponseEvent setPageContent(String pageContent) {
        this.pageContent = pageContent;
        return this;
    }
}
