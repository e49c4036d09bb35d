package valbevex.jiea.SafeWebViewBridge;

import valbevex.jiea.utils.LogUtils;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the script that defines the page's object and runs its calls. Only public static
 * methods whose first parameter is the WebView and whose other parameters are Strings are offered.
 * A call arrives as the prompt text {"name": injectedName, "method": m, "args": [...]}; an object
 * or array argument is handed on as its JSON text.
 */
class JsCallJava {
    private final String injectedName;
    private final Map<String, Method> methods = new HashMap<>();
    private final String preloadInterfaceJS;

    JsCallJava(String injectedName, Class injectedCls) {
        this.injectedName = injectedName;
        StringBuilder js = new StringBuilder("javascript:(function(b){window.").append(injectedName).append("={");
        for (Method method : injectedCls.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())
                    || !takesWebViewAndStrings(method.getParameterTypes())) {
                continue;
            }
            methods.put(method.getName(), method);
            js.append(method.getName()).append(":function(){return b('").append(method.getName()).append("',arguments);},");
        }
        js.append("};})(function(m,a){return prompt(JSON.stringify({name:'").append(injectedName)
                .append("',method:m,args:Array.prototype.slice.call(a)}));})");
        preloadInterfaceJS = js.toString();
    }

    private static boolean takesWebViewAndStrings(Class<?>[] types) {
        if (types.length == 0 || types[0] != WebView.class) {
            return false;
        }
        for (int i = 1; i < types.length; i++) {
            if (types[i] != String.class) {
                return false;
            }
        }
        return true;
    }

    String getPreloadInterfaceJS() {
        return preloadInterfaceJS;
    }

    /**
     * Returns the method's result as text ("" for none or a failed call), or null when the prompt
     * is not a call to this object.
     */
    String call(WebView webView, String message) {
        JsonObject json;
        try {
            json = new JsonParser().parse(message).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
        if (!json.has("name") || !injectedName.equals(json.get("name").getAsString())) {
            return null;
        }
        Method method = methods.get(json.get("method").getAsString());
        JsonArray args = json.getAsJsonArray("args");
        if (method == null || args == null || args.size() != method.getParameterTypes().length - 1) {
            return "";
        }
        Object[] values = new Object[args.size() + 1];
        values[0] = webView;
        for (int i = 0; i < args.size(); i++) {
            values[i + 1] = args.get(i).isJsonNull() ? null
                    : args.get(i).isJsonPrimitive() ? args.get(i).getAsString() : args.get(i).toString();
        }
        try {
            Object result = method.invoke(null, values);
            return result == null ? "" : String.valueOf(result);
        } catch (Exception e) {
            LogUtils.logError("JsCallJava", "call " + method.getName() + " failed: " + e);
            return "";
        }
    }
}
