package valbevex.jiea.SafeWebViewBridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that gives the page a JavaScript object (injectedName) whose functions call the
 * public static methods of injectedCls. The object is injected again on each page, once the page
 * is past a quarter loaded; its calls come back as prompts.
 */
public class InjectedChromeClient extends WebChromeClient {
    private JsCallJava jsCallJava;
    private boolean injected;

    public InjectedChromeClient(String injectedName, Class injectedCls) {
        jsCallJava = new JsCallJava(injectedName, injectedCls);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            view.loadUrl(jsCallJava.getPreloadInterfaceJS());
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String answer = jsCallJava.call(view, message);
        if (answer == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        result.confirm(answer);
        return true;
    }
}
