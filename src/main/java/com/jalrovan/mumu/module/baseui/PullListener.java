package com.jalrovan.mumu.module.baseui;

/**
 * The pull listener under the name some screens implement.
 */
public interface PullListener extends PullRefreshListener {
}
