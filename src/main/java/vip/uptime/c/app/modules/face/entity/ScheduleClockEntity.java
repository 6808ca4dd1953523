/*
 * Carries one lesson's clock-in summary as a plain bean with getters and setters. Both counts are
 * held as strings, so any arithmetic or comparison needs parsing first.
 */
package vip.uptime.c.app.modules.face.entity;

import java.util.List;

/**
 * The clock-in state of one lesson: how many of its students clocked in, and who.
 */
public class ScheduleClockEntity {
    /**
     * Number of students who clocked in, as text. Nothing here ties it to the size of
     * stuClockList.
     */
    private String clockCount;
    private List<FaceClockInEntity> stuClockList;
    /**
     * Total number of students in the lesson, as text. It is not checked against clockCount here.
     */
    private String stuCount;

    public String getClockCount() {
        return clockCount;
    }

    public void setClockCount(String clockCount) {
        this.clockCount = clockCount;
    }

    public List<FaceClockInEntity> getStuClockList() {
        return stuClockList;
    }

    public void setStuClockList(List<FaceClockInEntity> stuClockList) {
        this.stuClockList = stuClockList;
    }

    public String getStuCount() {
        return stuCount;
    }

    public void setStuCount(String stuCount) {
        this.stuCount = stuCount;
    }
}
