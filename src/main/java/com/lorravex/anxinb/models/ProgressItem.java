/*
 * Represents one progress step with an id, title, date string, description and int status, and
 * orders steps by their date. compareTo turns both date strings into epoch milliseconds through
 * DateUtils.parseToMillis with the pattern "yyyy-MM-dd HH:mm" and compares the two numbers. A list
 * sorted with these items therefore runs from the earliest step to the latest.
 */
package com.lorravex.anxinb.models;

import android.support.annotation.NonNull;

import com.lorravex.anxinb.utils.DateUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProgressItem implements Comparable<ProgressItem> {
    public  static final int PROGRESS_ITEM_STATUS_COUNT_DOWM = -1;
    public  static final int PROGRESS_ITEM_STATUS_DELAY_OVER = 0;
    public  static final int PROGRESS_ITEM_STATUS_DELAY_BEFORE_NO_TXT = 1;
    public  static final int PROGRESS_ITEM_STATUS_DELAY_SCOPE_WEITH_TXT = 2;
    private int id;
    private String progressTitle;
    private String progressDate;
    private String progressDes;
    /**
     * New items start at PROGRESS_ITEM_STATUS_DELAY_OVER (0) until setStatus changes it.
     */
    private int status = PROGRESS_ITEM_STATUS_DELAY_OVER;

    public ProgressItem() {
    }

    public ProgressItem(@NonNull int id, String progressTitle, String progressDate) {
        this.progressTitle = progressTitle;
        this.id = id;
        this.progressDate = progressDate;
    }

    public int getId() {
        return id;
    }

    public String getProgressDate() {
        return progressDate;
    }

    public String getProgressDes() {
        return progressDes;
    }

    public String getProgressTitle() {
        return progressTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public void setProgressDate(@NonNull String progressDate) {
        this.progressDate = progressDate;
    }

    public void setProgressDes(String progressDes) {
        this.progressDes = progressDes;
    }

    public void setProgressTitle(String progressTitle) {
        this.progressTitle = progressTitle;
    }

    public void setStatus(@ProgressItemStatus int status) {
        this.status = status;
    }

    @Override
    public int compareTo(ProgressItem item) {
        // Both dates must match "yyyy-MM-dd HH:mm" for the order to follow real time; whatever
        // parseToMillis returns for other text decides where such an item sorts.
        return Long.compare(DateUtils.parseToMillis(progressDate,"yyyy-MM-dd HH:mm"), DateUtils.parseToMillis(item.getProgressDate(),"yyyy-MM-dd HH:mm"));
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressItemStatus {
    }
}
