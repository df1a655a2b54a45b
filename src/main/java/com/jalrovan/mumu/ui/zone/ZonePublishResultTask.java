/*
 * Applies a publish result for the publish screen. On success it resets the zone state to "0",
 * dispatches a zone-close event with no payload, closes the loading dialog and finishes the
 * publish flow. On failure it closes the loading dialog and shows the tip dialog.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class ZonePublishResultTask implements TaskCallback {

	final ZonePublishResponseListener listener;
	private final Response result;
	
	ZonePublishResultTask(ZonePublishResponseListener listener, Response result) {		
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void execute() {
		if (result.isSuccess()) {
			ModuleHub.getZoneModule().setZoneState("0");
			EventBus.getInstance().dispatch(EventType.MY_Zone_Close, (ValueHolder) null);
			// The loading dialog is dismissed on both branches, so it does not stay up after any
			// result.
			LoadingDialog.dismiss();
			listener.activity.finishPublish();
		}
		else {
			// On failure the tip dialog shows the server's message.
			LoadingDialog.dismiss();
			listener.activity.tipDialog.setMessage(this.result.getMessage());
			listener.activity.tipDialog.show();
		}
	}
}
