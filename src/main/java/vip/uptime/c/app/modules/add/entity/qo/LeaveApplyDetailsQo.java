package vip.uptime.c.app.modules.add.entity.qo;

/**
 * Request body naming one leave application, for viewing or cancelling it.
 */
public class LeaveApplyDetailsQo {

    private String leaveId;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }
}
