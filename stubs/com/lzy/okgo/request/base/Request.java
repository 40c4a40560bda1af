// Stand-in for com.lzy.okgo.request.base.Request of OkGo 3 (not served); only a type for
// com.ui.download.DownloadListener2.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
