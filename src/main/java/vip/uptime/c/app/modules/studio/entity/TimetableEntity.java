/*
 * Describes one lesson slot in the timetable: when it runs (date, weekday, start and end time),
 * where (room), what (course and class), and its booking and leave state, plus ids that tie it to
 * the schedule, a leave request and a video. Every field is a String, counts and statuses
 * included, so statuses are compared as text and kexiao must be parsed before any arithmetic.
 */
package vip.uptime.c.app.modules.studio.entity;

/**
 * One scheduled lesson. yueStatus is the booking state and leaveStatus the state of a leave
 * request on it ("-1" when there is none); kexiao is the course hours the lesson uses up.
 */
public class TimetableEntity {

    private String className;
    private String courseName;
    private String endTime;
    private String kexiao;
    /**
     * Names the leave request; it only has a meaning when leaveStatus is not "-1".
     */
    private String leaveId;
    private String leaveStatus;
    private String room;
    private String scheduleDate;
    /**
     * Together with scheduleDate it picks out the lesson; TimetableYueQo and CourseVideoListQo
     * have fields for the same pair.
     */
    private String scheduleId;
    private String shangke;
    /**
     * Start and end times are plain text, so ordering or overlap checks need parsing first.
     */
    private String startTime;
    private String videoId;
    /**
     * The weekday as text, kept next to scheduleDate and not derived from it here.
     */
    private String week;
    private String yueStatus;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getKexiao() {
        return kexiao;
    }

    public void setKexiao(String kexiao) {
        this.kexiao = kexiao;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getShangke() {
        return shangke;
    }

    public void setShangke(String shangke) {
        this.shangke = shangke;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYueStatus() {
        return yueStatus;
    }

    public void setYueStatus(String yueStatus) {
        this.yueStatus = yueStatus;
    }
}
