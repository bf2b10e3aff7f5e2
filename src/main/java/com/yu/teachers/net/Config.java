/*
 * Holds the server address and the full URLs of the endpoints, as string constants built from IP
 * and PORT. Callers pass one of these URLs to HttpRequest.getRequest together with an HTTP value,
 * and that value, not the GET_ or POST_ prefix in a constant's name, decides how the request is
 * sent. URLs ending in '=' expect the caller to append one query value directly to the string.
 */
package com.yu.teachers.net;

public class Config {
    /**
     * IP holds a host name, not a numeric address. Every URL here is a compile-time constant built
     * from it, so javac inlines the values into the classes that use them, and changing it needs a
     * full rebuild of those classes.
     */
    public static final String IP = "school-app.example";
    public static final String PORT = "7081";

    //域名
    public static final String SERVER_HOME = "https://" + IP + ":" + PORT + "/api/";

    //获取版本号
    public static final String GET_Version = SERVER_HOME + "App/Version";
    //发送验证码
    public static final String GET_Valicode = SERVER_HOME + "User/Valicode?phone=";
    //验证验证码
    public static final String GET_Yangzheng = SERVER_HOME + "User/Yangzheng?yaoqingma=";
    //注册验证角色
    public static final String GET_AddTeacherZhuCe = SERVER_HOME + "User/AddTeacherZhuCe";
    //获取token
    public static final String TOKEN_OAUTH = "https://" + IP + ":" + PORT + "/OAuth/Token";
    //首页轮播图
    public static final String GET_Index_Banner = SERVER_HOME + "Index/BannerBysid?u_icId=";
    //获取个人信息
    public static final String GET_MERCHANT_INFO = SERVER_HOME + "User/Userinfo";
    //更新个人信息 update
    public static final String GET_UpadateUsert = SERVER_HOME + "User/UpadateUser";
    //个人积分
    public static final String GET_Jifeng = SERVER_HOME + "User/Jifeng";
    /**
     * No trailing '=' here, so any arguments go through HttpRequest.setParameter, which the GET
     * branch sends as query parameters and the POST branch sends as form fields.
     */
    public static final String GET_JiFengInfo = SERVER_HOME + "User/JiFengInfo";
    //签到
    public static final String GET_QianDao = SERVER_HOME + "User/QianDao";
    //判断是否需要签到
    public static final String GET_IsQianDao = SERVER_HOME + "User/IsQianDao";
    public static final String GET_Pover = SERVER_HOME + "Student/Pover";
    //忘记密码
    public static final String GET_ChongZhipwd = SERVER_HOME + "User/ChongZhipwd";
    public static final String GET_AddTeacherLeave = SERVER_HOME + "Student/AddTeacherLeave";

    //个人权限
    public static final String GET_Userper = SERVER_HOME + "User/Userper";
    public static final String GET_InOutStudent = SERVER_HOME + "Student/InOutStudent";
    public static final String GET_InOutStudentbyname = SERVER_HOME + "Student/InOutStudentbyname";
    /**
     * Ends in 'classid=', so the caller appends the class id right after it; nothing here encodes
     * that value.
     */
    public static final String GET_StudentInfosbyname = SERVER_HOME + "Student/StudentInfosbyname?classid=";

    public static final String GET_gclass = SERVER_HOME + "User/gclass";//班级数


    //添加学生
    public static final String GET_AddStudent = SERVER_HOME + "Student/AddStudentNew";

    //获取出入信息
    public static final String GET_StudentInfos = SERVER_HOME + "Student/StudentInfos?classid=";

    public static final String GET_UpadatePwd = SERVER_HOME + "User/Upadatepwd";
//班级课表
    public static final String GET_course = SERVER_HOME + "Index/course";
   //成绩
    public static final String GET_scoret = SERVER_HOME + "Index/score?classid=";
    //最新的一条评论
    public static final String GET_Scomment = SERVER_HOME + "Index/ScommentNew?classid=";
    //添加宿舍评分
    public static final String GET_Addscore = SERVER_HOME + "Index/Addscore?name=";
    public static final String GET_Addscomment = SERVER_HOME + "Index/Addscomment";

    /**
     * The score id is appended after 'scoreid='.
     */
    public static final String GET_BaoCunscore = SERVER_HOME + "Index/BaoCunscore?scoreid=";
    //宿舍详情
    public static final String GET_scoreDetail = SERVER_HOME + "Index/scoreDetail?scoreId=";
    //消息
    public static final String GET_XiaoxiInfo = SERVER_HOME + "Index/XiaoxiInfo";
    /**
     * The student id is appended after 'studentid='.
     */
    public static final String GET_Deletecom = SERVER_HOME + "Index/Deletecom?studentid=";
    //假期时间
    public static final String GET_LeaveTime = SERVER_HOME + "Index/LeaveTime";
    public static final String GET_IsVideoAlert = SERVER_HOME + "Index/IsVideoAlert";
    public static final String GET_IsAlertInfoNotice = SERVER_HOME + "Index/IsAlertInfoNotice";
    /**
     * The id is appended after 'id='.
     */
    public static final String GET_Deletehomework = SERVER_HOME + "Index/Deletehomework?id=";
    //新闻
    public static final String GET_IndexNoti = SERVER_HOME + "Index/NewTongZhi?sid=";
  //班级活动
    public static final String GET_BanJiHuoDong = SERVER_HOME + "Index/BanJiHuoDong";
    //班主任通知
    public static final String GET_ChaKanTongZhi = SERVER_HOME + "Index/ChaKanTongZhi?id=";
    //浏览家长
    public static final String GET_LiuLanTeacher = SERVER_HOME + "Index/LiuLanTeacher?id=";
    public static final String GET_BanJiHuoDongTongGuo = SERVER_HOME + "Index/BanJiHuoDongTongGuo?id=";
    /**
     * With HTTP.FILE, OkHttp2_6_2 reads each parameter value as a local file path and uploads that
     * file under the parameter's key.
     */
    public static final String POST_comunicImg = SERVER_HOME + "Image/comunicImg";
    public static final String POST_StudentUpdateTemperature = SERVER_HOME + "Student/UpdateTemperature";
    /**
     * The path is UpdateTeacherLeave even though the constant is named GET_TeacherLeave; the
     * teacher id is appended after 'teacherId='.
     */
    public static final String GET_TeacherLeave = SERVER_HOME + "Student/UpdateTeacherLeave?teacherId=";
    public static final String GET_CheXiaoTeacherLeave = SERVER_HOME + "Student/CheXiaoTeacherLeave?id=";
    public static final String GET_teacherLeaves = SERVER_HOME + "Student/teacherLeaves";
    public static final String GET_BaoCunTeacherLeave = SERVER_HOME + "Student/BaoCunTeacherLeave";
    /**
     * The path is Student/GetTechTemperature, which differs from the constant name, so search for
     * the path when matching it to the server.
     */
    public static final String GET_TeacherTemperature = SERVER_HOME + "Student/GetTechTemperature";
    public static final String GET_UserTemperaturebyname = SERVER_HOME + "Student/GetUserTemperature";
    /**
     * The path is UpdateBanjiNotice, and the id is appended after 'id='.
     */
    public static final String GET_BanjiNotice = SERVER_HOME + "Index/UpdateBanjiNotice?id=";
    //查询新通知接口
    public static final String GET_XiaoZhangTongZhiListe = SERVER_HOME + "Index/XiaoZhangTongZhiList";
    //登录记录上传
    public static final String POST_AppUseRecord = SERVER_HOME + "User/PostAppUseRecord";
  //上传写真
    public static final String POST_Image_ComImg = SERVER_HOME + "Image/ComImg";
    public static final String GET_StudentContact = SERVER_HOME + "Index/StudentContact";
  //查找班级通讯录
    public static final String GET_StudentContactByName = SERVER_HOME + "Index/StudentContactByName?name=";

    public static final String POST_AddHomeWork = SERVER_HOME + "Index/AddHomeWork";
    public static final String POST_Addcom = SERVER_HOME + "Index/Addcom";
    public static final String GET_AddLeave = SERVER_HOME + "Index/AddLeave";
    /**
     * The class id is appended after 'classid='.
     */
    public static final String GET_StudentLeave = SERVER_HOME + "Index/StudentLeave?classid=";

    public static final String GET_StudentInfoByid = SERVER_HOME + "Student/StudentInfoByid?studentid=";
    /**
     * The path ends in BaoCunStudentNew, like GET_AddStudent's AddStudentNew, not the plain names
     * in the constants.
     */
    public static final String GET_BaoCunStudent = SERVER_HOME + "Student/BaoCunStudentNew";
    /**
     * The student id is appended after 'studentid='.
     */
    public static final String GET_DeleteStudent = SERVER_HOME + "Student/DeleteStudent?studentid=";
    public static final String GET_CommCount = SERVER_HOME + "Index/CommCount";
    public static final String GET_comXiaoXiLieBiaoInfo = SERVER_HOME + "Index/comXiaoXiLieBiaoInfo";
    /**
     * The student id is appended after 'studentid='.
     */
    public static final String GET_YearsByStudentid = SERVER_HOME + "Student/YearsByStudentid?studentid=";
    public static final String GET_LiChengByStudentid = SERVER_HOME + "Student/LiChengByStudentid";
    /**
     * The key is spelled 'classId=' here, unlike the 'classid=' used elsewhere, so copy the key
     * exactly as written.
     */
    public static final String GET_homework = SERVER_HOME + "Index/homework?classId=";
    public static final String GET_StudentByclassid = SERVER_HOME + "Index/StudentByclassid?classid=";
    /**
     * The constant says Delete, but the path is BuTongGuoBanJiHuoDong; the id is appended after
     * 'id='.
     */
    public static final String GET_DeleteBanJiHuoDong = SERVER_HOME + "Index/BuTongGuoBanJiHuoDong?id=";
    public static final String GET_FaBuBanJiHuoDong = SERVER_HOME + "Index/FaBuBanJiHuoDong";
}
