/*
 * Supplies a base fragment whose layout is inflated on demand and whose title bar is filled in by
 * helper methods. onCreateView only saves the inflater and container and returns the framework
 * default. A subclass must therefore call super.onCreateView, then call inflateView or
 * setContentLayout and return the resulting view. Every title and lookup helper reads rootView, so
 * calling one before that throws a NullPointerException. Event listeners registered through
 * handleRequest are kept in one lazily created registry, which is cleared in onDestroy.
 */
package com.jalrovan.mumu.module.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventRegistry;
import com.jalrovan.mumu.bean.event.EventType;

/**
 * 自定义frgament生命周期以及事务管理
 */
public class BaseFragment extends Fragment {

    /**
     * Set only by inflateView; getRootView, getContentView and findView all return or search this
     * same view.
     */
    private  View rootView;

    public  View getRootView(){
        return  rootView;
    };

    private EventRegistry requestManager=null;

    private LayoutInflater inflater;
    private ViewGroup  container;

    /**
     * Inflates with attachToRoot false, so the view is not added to container here; the fragment
     * framework attaches it once the subclass returns it from onCreateView. Calling this again
     * replaces rootView.
     */
    public View  inflateView(int layoutId){
        rootView =inflater.inflate(layoutId,container,false);
        return  rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept only for inflateView, which therefore works only after onCreateView has run.
        this.inflater=inflater;
        this.container=container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setTitle(String title){
        TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
        titleText.setText(title);

    }

    /**
     * Shows the title_action container and sets the image on its child R.id.image. The click
     * listener goes on the container rather than the image, so the whole area responds.
     */
    public  void  setActionImage(int reId, View.OnClickListener listener){
        View titleAction=findView(R.id.title_action);
        titleAction.setVisibility(View.VISIBLE);
        ImageView image=(ImageView)titleAction.findViewById(R.id.image);
        image.setImageResource(reId);
        titleAction.setOnClickListener(listener);
    }

    public View findView(int resId){
        return rootView.findViewById(resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registry exists only if handleRequest was called at least once.
        if(requestManager!=null){
            requestManager.unregisterAll();
        }
    }

    protected void handleRequest(EventType type, EventListener listener){
        // Created on the first registration, so a fragment that never registers an event allocates
        // no registry.
        if(requestManager==null){
            requestManager=new EventRegistry();
        }
        requestManager.register(type,listener);
    }

    private TextView leftTextView;
    private TextView rightTextView;

    public  void  setVisibilityFlag(boolean visibilityFlag){

    }

    public void setLeftText(String text,View.OnClickListener listener){
        TextView leftText=(TextView) rootView.findViewById(R.id.title_action_left);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(text);
        leftText.setOnClickListener(listener);
        // Keeps the last configured view in a field; setRightText does the same with
        // rightTextView.
        this.leftTextView =leftText;
    }

    public void setRightText(String text,View.OnClickListener listener){
        TextView rightText=(TextView) rootView.findViewById(R.id.title_action_right);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setOnClickListener(listener);
        this.rightTextView =rightText;
    }

    public void setRightImage(int reId, View.OnClickListener listener){
        ImageView image=(ImageView)rootView.findViewById(R.id.title_action_right_image);
        image.setVisibility(View.VISIBLE);
        image.setImageResource(reId);
        image.setOnClickListener(listener);
    }

    public void setRightButton(int reId, View.OnClickListener listener) {
        setRightImage(reId, listener);
    }

    public View setContentLayout(int layoutId) {
        return inflateView(layoutId);
    }

    public View getContentView() {
        return rootView;
    }

    protected void registerEvent(EventType type, EventListener listener) {
        handleRequest(type, listener);
    }
}
