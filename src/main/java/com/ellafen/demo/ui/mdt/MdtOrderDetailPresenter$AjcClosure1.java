/*
 * Closure that runs getMdtRoomIdBody with the arguments packed in its state array, reading the
 * presenter, entity and join point from indexes 0, 1 and 2.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.bean.MdtOrderDetailEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MdtOrderDetailPresenter$AjcClosure1 extends AroundClosure {
  public MdtOrderDetailPresenter$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MdtOrderDetailPresenter.getMdtRoomIdBody((MdtOrderDetailPresenter) state[0], (MdtOrderDetailEntity) state[1], (JoinPoint) state[2]);
    return null;
  }
}
