/*
 * Lets ARouter pass objects between pages as JSON through Gson.
 */
package cn.zalnolin.carstore.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * describe: ARouter 传对象用的序列化服务（withObject 发送，*$$ARouter$$Autowired 接收），用 Gson 转 json
 */
@Route(path = "/app/json")
public class JsonServiceImpl implements SerializationService {

    private Gson gson;

    @Override
    public void init(Context context) {
        // ARouter calls init when it creates the provider. gson stays null before that call.
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a Type instead of a Class, so generic targets such as a list of beans keep their
        // element type.
        return gson.fromJson(input, clazz);
    }
}
