// Stand-in for com.lzy.okgo.model.Progress of OkGo 3 (not served); only a type for
// com.ui.download.DownloadListener2.
package com.lzy.okgo.model;

public class Progress {
}
