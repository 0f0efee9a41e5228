/*
 * Holds string constants used as shared key names, so code that stores a value under a key and
 * code that reads it back can use the same spelling. The class has only public static final String
 * fields and no methods or state. Each field is a compile-time constant, so Java copies its value
 * into every class that uses it, and a changed value only takes effect in those classes once they
 * are recompiled.
 */
package com.caldetec.iot.common.utils;

/**
 * 通用的intent key名
 */
public class ExtraParam {
    /**
     * Only the string value is matched when a key is looked up, so renaming a constant is harmless
     * but changing its value changes the key itself.
     */
    public static final String ID = "id";
    public static final String PATH = "path";
    public static final String POSITION = "position";
    public static final String LIST = "list";
    /**
     * LIST and LIST1 hold different strings, so two lists can be passed side by side without one
     * replacing the other.
     */
    public static final String LIST1 = "list1";
    public static final String NEXT_TEACHER_ID = "nextTeacherId";    //下级教师ID
    /**
     * The stored value is singular while the constant name is plural, so callers must use the
     * constant rather than a hand-typed spelling of its name.
     */
    public static final String ALBUM_PHOTO_LISTS = "album_photo_list";
    public static final String ALBUM_MEDIA_TYPE = "album_media_type";
    public static final String ALBUM_MULTI_SELECT_MODE = "album_multi_select_mode";
    public static final String ALBUM_MULTI_SELECT_MAX_LIMIT = "album_multi_select_max_limit";
    public static final String ALBUM_MULTI_SELECT_SIZE_LIMIT = "album_multi_select_size_limit";
    public static final String VIDEO = "video";
    public static final String TOKEN = "token";
    public static final String URL = "url";
    public static final String JIGUANG_ID = "jiguang_id";
    public static final String KEY = "key";
    /**
     * Values mix camelCase and snake_case spellings, so a key cannot be inferred from the style of
     * the constant name.
     */
    public static final String IMAGEARR = "imageArr";
    public static final String CUT_OFF_TIME = "cut_off_time";
    public static final String COMPLETE_TIME = "complete_time";
    public static final String TYPE = "type";
    public static final String JSON = "json";
    public static final String TEACHER_NAME = "teacher_name";
    public static final String CONTENT = "content";
    public static final String SUBJECT_NAME = "subject_name";
    public static final String GRADE_NAME = "grade_name";
    public static final String CLASS_NAME = "class_name";
    public static final String TOTAL = "total";
    public static final String CORRECT = "correct";
    public static final String STATUS = "status";
    public static final String ANSWER = "answer";
    public static final String NUM = "num";
    public static final String TAG = "tagtag";
    public static final String TITLE = "title";
    public static final String INITIATE_PORT = "initiatePort";
    public static final String CLOCK_DETAIL = "clock_detail";
    public static final String SHOW = "show";
    public static final String IS_SELECT = "is_select";
    public static final String SORT = "sort";
    public static final String SUBJECT_ID = "subject_id";
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";
    public static final String TYPE1 = "type1";
    public static final String STUDENT_ID = "student_id";
    public static final String STUDENT_NAME = "student_name";
    public static final String CLASSES_ID = "classes_id";
    public static final String PAGE = "page";
    public static final String TEACHER_ID = "teacher_id";
    public static final String TEACHER_AVATAR = "teacher_avatar";
    public static final String TEL = "tel";
    /**
     * ID, ID1 and ID2 (like NUM/NUM2 and OBJECT/OBJECT2) hold distinct values so several values
     * can travel together; keep every new value distinct from the existing ones, since two equal
     * keys in one set would overwrite each other.
     */
    public static final String ID1 = "id1";
    public static final String ID2 = "id2";
    public static final String NUM2 = "num2";
    public static final String OBJECT = "object";
    public static final String OBJECT2 = "object2";
    public static final String PRICE = "price";
    public static final String NAME = "name";
    public static final String HYBRID_PATH = "hybrid_path";
    public static final String YEAR = "year";
    public static final String SUBJECT_MATERIA = "subjectMateria";
    public static final String SUBJECT_MATERIAID = "subjectMateriaId";
    public static final String ALBUM_MULTI_SELECTED_NUM = "album_multi_selected_num";
    public static final String FILE_MULTI_SELECTED_NUM = "file_multi_selected_num";
    public static final String FILE_MULTI_SELECT_MAX_LIMIT = "file_multi_select_max_limit";
    /**
     * The value carries a fragment_ prefix that the constant name leaves out.
     */
    public static final String MONTH_STATISTICS = "fragment_month_statistics";
    public static final String CREATE_TIME = "create_time";
    public static final String NAME1 = "name1";
    public static final String SERIAL_ENTITY = "serialEntity";
    public static final String SQ_ID = "sq_id";
    public static final String DUTY_DATE = "duty_date";
    public static final String DUTY_START = "duty_start";
    public static final String DUTY_END = "duty_end";
    public static final String CLOCK_TYPE = "clock_type";
    public static final String GRADE_ID = "grade_id";
    public static final String GRADE = "grade";
    public static final String SELECT_LIST = "selectList";
    public static final String EXAMINATION_ID = "examination_id";
    public static final String ISSUE_TIME = "issue_time";    //发布时间
    public static final String SHOW_UNLIMIT = "showUnlimitItem";
    public static final String ORIENTATION = "orientation";
    public static final String DUTY_PUNCH_LATER = "punch_later";
    public static final String FOR_SELECT = "for_select";    //选择页面
    public static final String PAPER_IMGS = "paperImgs";
    public static final String PAPER_ID = "paperId";
    public static final String DUTY_PLACE = "duty_place";
    public static final String EXIST = "exist";
}
