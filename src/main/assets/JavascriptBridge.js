// Page side of com.talrerix.qz.lib.jsbridge.JsBridge; the app runs this script when a page has
// finished loading. Page to native: a hidden frame loads wjbridge://message/<url-encoded JSON>.
// Native to page: the app calls WJBridge._handleMessageFromNative(message).
(function () {
    if (window.WJBridge) {
        return;
    }
    var MESSAGE_URL = 'wjbridge://message/';
    var handlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function toText(data) {
        if (data === undefined || data === null || typeof data === 'string') {
            return data;
        }
        return JSON.stringify(data);
    }

    function send(message) {
        var frame = document.createElement('iframe');
        frame.style.display = 'none';
        frame.src = MESSAGE_URL + encodeURIComponent(JSON.stringify(message));
        document.documentElement.appendChild(frame);
        setTimeout(function () {
            document.documentElement.removeChild(frame);
        }, 0);
    }

    function registerHandler(handlerName, handler) {
        handlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        var message = {handlerName: handlerName, data: toText(data)};
        if (responseCallback) {
            var callbackId = 'js_cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        send(message);
    }

    function _handleMessageFromNative(message) {
        if (message.responseId) {
            var responseCallback = responseCallbacks[message.responseId];
            if (responseCallback) {
                delete responseCallbacks[message.responseId];
                responseCallback(message.responseData);
            }
            return;
        }
        var handler = handlers[message.handlerName];
        if (!handler) {
            return;
        }
        handler(message.data, function (responseData) {
            if (message.callbackId) {
                send({responseId: message.callbackId, responseData: toText(responseData)});
            }
        });
    }

    window.WJBridge = {
        registerHandler: registerHandler,
        callHandler: callHandler,
        _handleMessageFromNative: _handleMessageFromNative
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WJBridgeReady', false, false);
    document.dispatchEvent(readyEvent);
})();
