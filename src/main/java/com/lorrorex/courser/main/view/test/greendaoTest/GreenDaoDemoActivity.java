/*
 * Demo screen whose buttons insert, delete, list and sort Car rows through the helper returned by
 * DaoUtil.getDbCarInstance(). Each outcome is reported in a toast, or written into the result
 * TextView. initView must run before any click, because it registers the listeners, finds
 * resultView and creates the two fixed cars that the insert and delete buttons act on.
 */
package com.lorrorex.courser.main.view.test.greendaoTest;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.database.greendao.bean.Car;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

import java.util.List;

public class GreenDaoDemoActivity extends BaseActivity implements View.OnClickListener {

    private TextView resultView;
    private Car firstCar;
    private Car secondCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_dao_demo);
        initView();
    }

    /**
     * @Description: 删除数据
     */
    private void deleteCar(Car car) {
        // A false result from the helper shows the failure toast; the same car object is reused on
        // every press.
        boolean result = DaoUtil.getDbCarInstance().delCarModel(car);
        Toast.makeText(this, !result ? "删除失败" : "删除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * @Description: 插入数据
     */
    private void insertCar(Car car) {
        boolean result = DaoUtil.getDbCarInstance().insertCarModel(car);
        Toast.makeText(this, !result ? "插入数据失败" : "插入数据成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * @Description: 查询全部数据（参数未使用）
     */
    private void queryCars(long id) {
        // Reads every row, whatever id is passed.
        List<Car> cars = DaoUtil.getDbCarInstance().queryAllCarModel();

        StringBuffer buffer = new StringBuffer();
        // A null list and an empty list are both treated as "no data".
        if (cars != null && cars.size() > 0) {
            Toast.makeText(this, " 查询数据 有数据", Toast.LENGTH_LONG).show();
            for (Car car : cars) {
                // One line per row. For example, cars 10 and 11 give two lines, each with its id
                // and name.
                buffer.append("car.id=" + car.getId() + ", car.name=" + car.getName() + "\n");
            }
            resultView.setText("查询结果： \n" + buffer.toString());
        } else {
            Toast.makeText(this, " 查询数据 无数据", Toast.LENGTH_LONG).show();
            resultView.setText("查询结果： \n该表无数据");
        }
    }

    /**
     * @Description: 排序（true 升序，false 降序）
     */
    private void sortCars(boolean bool) {
        // Anything orderBy returns is not used here, and resultView is not refreshed.
        DaoUtil.getDbCarInstance().orderBy(bool);
    }

    private void initView() {
        findViewById(R.id.insertBtn).setOnClickListener(this);
        findViewById(R.id.insertBtn1).setOnClickListener(this);
        findViewById(R.id.delBtn).setOnClickListener(this);
        findViewById(R.id.delBtn2).setOnClickListener(this);
        findViewById(R.id.queryBtn).setOnClickListener(this);
        findViewById(R.id.ascBtn).setOnClickListener(this);
        findViewById(R.id.descBtn).setOnClickListener(this);
        resultView = (TextView) findViewById(R.id.tvName);

        firstCar = new Car();
        // The ids are fixed at 10 and 11, so repeated inserts and deletes always target the same
        // two rows.
        firstCar.setId(10L);
        firstCar.setName("小QQ");

        secondCar = new Car();
        secondCar.setId(11L);
        secondCar.setName("奥迪");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insertBtn:
                insertCar(firstCar);
                break;
            case R.id.insertBtn1:
                insertCar(secondCar);
                break;
            case R.id.queryBtn:
                queryCars(firstCar.getId());
                break;
            case R.id.delBtn:
                deleteCar(firstCar);
                break;
            case R.id.delBtn2:
                deleteCar(secondCar);
                break;
            case R.id.ascBtn:
                sortCars(true);
                break;
            case R.id.descBtn:
                sortCars(false);
                break;
        }
    }

}
