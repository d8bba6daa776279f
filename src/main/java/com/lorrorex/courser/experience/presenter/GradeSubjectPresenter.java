/*
 * Connects the grade and subject screen to a GradeSubjectRemote created in the constructor. Each
 * load method sends one request, and when the reply arrives it passes a body whose rpco is 200 to
 * the view's loaded callback. A null body or any other rpco sends the server msg, or an empty
 * string, to showMessage. A transport failure always sends an empty string.
 */
package com.lorrorex.courser.experience.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.experience.GradeListData;
import com.lorrorex.courser.bean.experience.SubjectListData;
import com.lorrorex.courser.experience.contract.SubjectGradeContract;
import com.lorrorex.courser.experience.model.GradeSubjectRemote;

/**
 * @PackageName: com.lorrorex.courser.experience.presenter
 * @ClassName GradeSubjectPresenter
 **/
public class GradeSubjectPresenter implements SubjectGradeContract.Presenter{
  SubjectGradeContract.Model remote;
  SubjectGradeContract.View2 view;

  public GradeSubjectPresenter(SubjectGradeContract.View2 view){
    this.view = view;
    this.remote = new GradeSubjectRemote();
  }

  @Override
  public void loadGrades(String type) {
    remote.requestSubjects(type, new ResultCallback2<SubjectListData>() {
      @Override
      public void onSuccess(SubjectListData data) {
        // The null check comes first, so data.rpco is read only when data exists; a reply with
        // rpco 500 and msg "x" calls showMessage("x").
        if (data == null || data.rpco != 200){
          view.showMessage(data != null ? data.msg : "");
        }else{
          view.onSubjectsLoaded(data);
        }
      }

      @Override
      public void onFailure(SubjectListData data) {
        view.showMessage("");
      }
    });
  }

  @Override
  public void loadSubjects(String type) {
    remote.requestGrades(type, new ResultCallback2<GradeListData>() {
      @Override
      public void onSuccess(GradeListData data) {
        // Grades reach the view only on rpco 200. Every other result shows the server msg, or ""
        // when the body is null.
        if (data != null && data.rpco == 200){
          view.onGradesLoaded(data);
        }else{
          view.showMessage(data != null ? data.msg : "");
        }
      }

      @Override
      public void onFailure(GradeListData data) {
        view.showMessage("");
      }
    });
  }

  @Override
  public void detach() {

  }
}
