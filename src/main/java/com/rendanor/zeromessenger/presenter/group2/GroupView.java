/*
 * View type for GroupMemberPresenter; it adds no methods to c_2.
 */
package com.rendanor.zeromessenger.presenter.group2;

import d.c.c_2;

public interface GroupView extends c_2 {
}
