/*
 * JSON answer of the interface and the service centre, with a success flag, error code, message
 * and data. Success starts true, so the no-arg and data constructors give a success, while the two
 * failure constructors set it false. The no-arg constructor and setters let Jackson fill it from
 * an answer.
 */
package cn.com.qj.bff.core.bean;

/**
 * 接口与服务中心的 JSON 应答：是否成功、错误码、信息与数据
 *
 */
public class HtmlJsonReBean {

    public static final String ERRORCODE = "error";

    /**
     * Starts true, so an answer whose JSON has no success field reads as a success.
     */
    private boolean success = true;
    private String errorCode;
    private String msg;
    private Object dataObj;

    public HtmlJsonReBean() {
    }

    /**
     * 成功，带数据
     *
     * @param dataObj
     */
    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    /**
     * 失败
     *
     * @param errorCode
     * @param msg
     */
    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    /**
     * 失败，带信息
     *
     * @param msg
     */
    public HtmlJsonReBean(String msg) {
        // A String argument picks this constructor over the Object one: new HtmlJsonReBean("x")
        // gives success false, errorCode "error", msg "x", not a success with data "x".
        this(ERRORCODE, msg);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
